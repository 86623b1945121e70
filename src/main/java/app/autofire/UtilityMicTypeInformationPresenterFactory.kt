/*
 * Returns a new UtilityMicTypeInformationPresenter on each call, passing the container's coreFc as
 * store and its store as localize.
 */
package app.autofire

import app.utility.UtilityMicTypeInformationPresenter

class UtilityMicTypeInformationPresenterFactory(
    val container: FeatureContainer
) : () -> UtilityMicTypeInformationPresenter {
    override fun invoke(): UtilityMicTypeInformationPresenter = UtilityMicTypeInformationPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
