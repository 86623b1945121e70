/*
 * Returns a new PianoMainPresenter per call, with the container's coreFc as store and store as
 * localize.
 */
package app.autofire

import piano.settings.PianoMainPresenter

class PianoMainPresenterFactory(
    val container: FeatureContainer
) : () -> PianoMainPresenter {
    override fun invoke(): PianoMainPresenter = PianoMainPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
