/*
 * Builds a MusicLibraryPresenter per call; the core provider is invoked twice, once for device
 * audio repo and once for play mode availability.
 */
package app.autofire

import ui.musiclibrary.MusicLibraryPresenter

internal class MusicLibraryPresenterContextBinder(private val f: FeatureContainer) : () -> MusicLibraryPresenter {
    override fun invoke() = MusicLibraryPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        FeatureContainer.getCoreProvider(f).invoke().deviceAudioRepo(),
        FeatureContainer.getCoreProvider(f).invoke().songPlayModeAvailability()
    )
}
