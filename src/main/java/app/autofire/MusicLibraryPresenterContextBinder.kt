package app.autofire

import ui.musiclibrary.MusicLibraryPresenter

class MusicLibraryPresenterContextBinder(private val f: FeatureContainer) : () -> MusicLibraryPresenter {
    /**
     * Provider is invoked twice per call, once for track settings and once for songs.
     */
    override fun invoke() = MusicLibraryPresenter(
        FeatureContainer.getCoreFc(f),
        f.getStore(),
        FeatureContainer.getCoreProvider(f).invoke().getTrackSettings(),
        FeatureContainer.getCoreProvider(f).invoke().getSongRepository()
    )
}
