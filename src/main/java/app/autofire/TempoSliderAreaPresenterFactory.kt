/*
 * Returns a new TempoSliderAreaPresenter per call, passing the container's coreFc as store and its
 * store as localize.
 */
package app.autofire

import app.presenter.TempoSliderAreaPresenter

class TempoSliderAreaPresenterFactory(
    val container: FeatureContainer
) : () -> TempoSliderAreaPresenter {
    override fun invoke(): TempoSliderAreaPresenter = TempoSliderAreaPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
