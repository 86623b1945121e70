/*
 * Returns a new TransposeSliderAreaPresenter on each call, passing the container's coreFc as store
 * and its store as localize.
 */
package app.autofire

import app.presenter.TransposeSliderAreaPresenter

class TransposeSliderAreaPresenterFactory(
    val container: FeatureContainer
) : () -> TransposeSliderAreaPresenter {
    override fun invoke(): TransposeSliderAreaPresenter = TransposeSliderAreaPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
