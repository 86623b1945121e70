/*
 * Returns a new ScaleTuneTypePresenter per call, passing the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.utility.ScaleTuneTypePresenter

class ScaleTuneTypePresenterFactory(
    val container: FeatureContainer
) : () -> ScaleTuneTypePresenter {
    override fun invoke(): ScaleTuneTypePresenter = ScaleTuneTypePresenter(
        store = container.coreFc,
        localize = container.store
    )
}
