/*
 * Returns a new UtilityScaleTuneTypeInformationPresenter, used here under a shorter alias, per
 * call, from the container's coreFc and store.
 */
package app.autofire

import app.utility.UtilityScaleTuneTypeInformationPresenter as ScaleTuneInfoPresenter

class ScaleTuneInfoPresenterFactory(
    val container: FeatureContainer
) : () -> ScaleTuneInfoPresenter {
    override fun invoke(): ScaleTuneInfoPresenter = ScaleTuneInfoPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
