/*
 * Returns a new PositionSliderAreaPresenter on each call, passing the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.presenter.PositionSliderAreaPresenter

class PositionSliderAreaPresenterFactory(
    val container: FeatureContainer
) : () -> PositionSliderAreaPresenter {
    override fun invoke(): PositionSliderAreaPresenter = PositionSliderAreaPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
