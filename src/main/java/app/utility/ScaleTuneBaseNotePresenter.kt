/*
 * Streams the scale-tune base-note side list: a localized "LSKey_UI_ScaleTuneBassNote" title over
 * tiles from `SelectionItems.getItems`, rebuilt for each store state.
 */
package app.utility

import app.action2.DetailSideListState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.store.AppStore

class ScaleTuneBaseNotePresenter(store: AppStore, localize: TextFormatter) : StateHolder {
    override val state: io.reactivex.Observable<DetailSideListState>

    companion object {
        var presenterName = "UtilityScaleTuneBaseNotePresenter"
            private set
    }

    init {
        // Emits a new state only when its hash code changes.
        state = store.stream.map(ScaleTuneStateMapper(localize)).distinctUntilChanged(ScaleTuneHashMapper)
    }

    /**
     * Uses the full state's `hashCode` as the comparison key for `distinctUntilChanged`.
     */
    private object ScaleTuneHashMapper : io.reactivex.functions.Function<DetailSideListState, Int> {
        override fun apply(t: DetailSideListState): Int {
            return t.hashCode()
        }
    }

    /**
     * Reads only the given `AppState` and the formatter, so the same state always gives the same
     * title and tiles.
     */
    private class ScaleTuneStateMapper(val localize: TextFormatter) :
        io.reactivex.functions.Function<AppState, DetailSideListState> {
        override fun apply(appState: AppState): DetailSideListState {
            return DetailSideListState(
                title = localize.formatCaption("LSKey_UI_ScaleTuneBassNote", appState),
                tiles = SelectionItems.getItems(appState, localize)
            )
        }
    }
}
