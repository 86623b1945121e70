package app.presenter

import app.action2.SongMainOrPDFViewState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore
import app.usecase3.SongProvider

/**
 * The song main screen: a PDF song's screen (toSongMainOrPDFViewState) or the song main view
 * (createSongScreenState); its play mode button asks songPlayModeAvailability which play modes the
 * current song offers.
 */
class SongMainPresenter(
    store: AppStore,
    songPlayModeAvailability: SongProvider,
    localize: TextFormatter
) : StateHolder {
    // Emits a new state only when its hash code changes.
    override val state = store.stream
        .map(SongMainStateMapper(localize, songPlayModeAvailability))
        .distinctUntilChanged(StateHashMapper)

    class SongMainStateMapper(
        private val localize: TextFormatter,
        private val songPlayModeAvailability: SongProvider
    ) : io.reactivex.functions.Function<AppState, SongMainOrPDFViewState> {
        override fun apply(appState: AppState) =
            if (appState.song.songMode.isPlayablePdf) SongMainOrPDFViewState.toSongMainOrPDFViewState(appState, localize, songPlayModeAvailability)
            else SongMainOrPDFViewState.createSongScreenState(appState, localize, songPlayModeAvailability)
    }

    private object StateHashMapper : io.reactivex.functions.Function<SongMainOrPDFViewState, Int> {
        override fun apply(t: SongMainOrPDFViewState) = t.hashCode()
    }
}
