/*
 * Returns a new PianoMainInformationPresenter on each call, passing the container's coreFc as
 * store and its store as localize.
 */
package app.autofire

import piano.settings.PianoMainInformationPresenter

class PianoMainInformationPresenterFactory(
    val container: FeatureContainer
) : () -> PianoMainInformationPresenter {
    override fun invoke(): PianoMainInformationPresenter = PianoMainInformationPresenter(
        store = container.coreFc,
        localize = container.store
    )
}
