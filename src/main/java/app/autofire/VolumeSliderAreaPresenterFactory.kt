/*
 * Returns a new VolumeSliderAreaPresenter per call, passing the container's coreFc as store and
 * its store as localize.
 */
package app.autofire

import app.presenter.VolumeSliderAreaPresenter

class VolumeSliderAreaPresenterFactory(
    val container: FeatureContainer
) : () -> VolumeSliderAreaPresenter {
    override fun invoke(): VolumeSliderAreaPresenter = VolumeSliderAreaPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
