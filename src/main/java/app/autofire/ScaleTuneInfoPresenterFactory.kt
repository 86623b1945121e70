package app.autofire

import app.utility.ScaleTuneInfoPresenter

/**
 * New presenter per call, sharing the container's coreFc and store only.
 */
class ScaleTuneInfoPresenterFactory(
    val container: FeatureContainer
) : () -> ScaleTuneInfoPresenter {
    override fun invoke(): ScaleTuneInfoPresenter = ScaleTuneInfoPresenter(
        coreFc = container.coreFc,
        store = container.store
    )
}
