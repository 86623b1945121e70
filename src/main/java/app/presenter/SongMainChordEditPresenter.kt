/*
 * Builds the chord-edit menu state in two stages. First, each AppState is reduced to a
 * StateForEditChord snapshot of the song fields the menu needs, and the snapshot is dropped when
 * its hash code matches the previous one. As a result, the menu factory runs only when those
 * inputs change. A surviving snapshot is then turned into a ChordEditedState by
 * ChordEditMenuFactory with the localizer, and that result is de-duplicated again by hash code.
 */
package app.presenter

import app.action2.ChordEditedState
import app.action2.SPMusicalPosition
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.state.AppState
import app.state.Language
import app.store.AppStore
import io.reactivex.functions.Function
import com.dalratix.kotlinmusiccomponentlib.getFirstKey
import io.reactivex.Observable

class SongMainChordEditPresenter constructor(
    store: AppStore,
    localize: TextFormatter
) : StateHolder {

    override val state: Observable<ChordEditedState> = store
        .stream
        .map(ChordStateMapper)
        .distinctUntilChanged(StateHashMapper)
        .map(StateViewMapper(localize))
        .distinctUntilChanged(ViewStateHashMapper)

    object ChordStateMapper : Function<AppState, StateForEditChord> {

        override fun apply(state: AppState): StateForEditChord {
            // The bar position is derived from the edit-bubble beat index and the music structure
            // on every store emission, before the first de-duplication. It therefore takes part in
            // the snapshot's hash.
            return StateForEditChord(
                state.song.songMode,
                state.song.isChordSelectedRangeEditing,
                state.song.beatIndexOfChordEditBubble,
                SPMusicalPosition.findBarPosition(
                    state.song.beatIndexOfChordEditBubble,
                    state.song.musicStructure
                ),
                state.song.copiedChords,
                state.song.lastEditedChords,
                state.song.isChordEditing,
                state.song.indexOfEditingBeat,
                state.song.recommendedChords,
                state.song.chordOfEditingBeat,
                state.song.sectionOfEditingBeat,
                state.utility.languageState.value as Language,
                state.elapsedTicks,
                state.song.audioAnalysisData?.analyzedStructure?.getFirstKey(),
                state.song.musicStructure
            )
        }
    }

    class StateViewMapper (
        private val localize: TextFormatter
    ) : Function<StateForEditChord, ChordEditedState> {

        override fun apply(state: StateForEditChord): ChordEditedState {
            return ChordEditMenuFactory.chordEditMenu(state, localize)
        }
    }

    object StateHashMapper : Function<StateForEditChord, Int> {

        override fun apply(state: StateForEditChord): Int = state.hashCode()
    }

    object ViewStateHashMapper : Function<ChordEditedState, Int> {

        /**
         * The second de-duplication suppresses menus that come out with the same hash even though
         * their input snapshot changed.
         */
        override fun apply(state: ChordEditedState): Int = state.hashCode()
    }

    companion object {
        var presenterName = "SongMainChordEditPresenter"
    }
}
