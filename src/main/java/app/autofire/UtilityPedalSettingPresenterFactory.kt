/*
 * Returns a new UtilityPedalSettingPresenter on each call, passing the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.utility.UtilityPedalSettingPresenter

class UtilityPedalSettingPresenterFactory(
    val container: FeatureContainer
) : () -> UtilityPedalSettingPresenter {
    override fun invoke(): UtilityPedalSettingPresenter = UtilityPedalSettingPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
