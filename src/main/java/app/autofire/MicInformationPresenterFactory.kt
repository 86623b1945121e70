/*
 * Returns a new MicInformationPresenter per call, with the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.utility.MicInformationPresenter

class MicInformationPresenterFactory(
    val container: FeatureContainer
) : () -> MicInformationPresenter {
    override fun invoke(): MicInformationPresenter = MicInformationPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
