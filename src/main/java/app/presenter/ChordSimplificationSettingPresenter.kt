package app.presenter

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

/**
 * The song's chord detail setting (AppMode.SongSettingChordSetting): the chord simplifier's
 * template rows and chord type switches (chordSimplifierItems) under the title of the entrance
 * that opens it.
 */
class ChordSimplificationSettingPresenter(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {
    // Emits a new state only when its hash code changes.
    override val state = store.stream
        .map(ChordSimplificationStateMapper(localize))
        .distinctUntilChanged(StateHashMapper)

    class ChordSimplificationStateMapper(
        private val localize: TextFormatter
    ) : io.reactivex.functions.Function<AppState, DetailSideListState> {
        override fun apply(appState: AppState) = DetailSideListState(
            title = localize.formatCaption("LSKey_UI_DetailSetting_Title", appState),
            tiles = chordSimplifierItems(appState, localize),
            scrollable = true
        )
    }

    private object StateHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState) = t.hashCode()
    }
}
