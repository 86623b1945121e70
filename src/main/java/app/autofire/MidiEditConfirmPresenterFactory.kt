/*
 * Builds a new MidiEditConfirmPresenter per call; besides coreFc and store, it asks
 * container.core() separately for songPlayModeAvailability and fileNameChecker on every invoke.
 */
package app.autofire

import app.presenter.MidiEditConfirmPresenter

class MidiEditConfirmPresenterFactory(
    val container: FeatureContainer
) : () -> MidiEditConfirmPresenter {
    override fun invoke(): MidiEditConfirmPresenter = MidiEditConfirmPresenter(
        store = container.coreFc,
        localize = container.store,
        songPlayModeAvailability = container.core().songPlayModeAvailability(),
        fileNameChecker = container.core().fileNameChecker()
    )
}
