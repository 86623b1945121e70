/*
 * Turns the app store's stream into a stream of chord scroll instructions. On each store emission
 * it reads whether playback drives scrolling and which chord row to jump to, drops repeats, and
 * wraps the pair in a ChordScrollState tagged ChordSetCurrentLine.
 */
package app.presenter

import app.action2.ActionType
import app.action2.ChordScrollState
import app.autofire.StateHolder
import app.store.AppStore
import io.reactivex.functions.Function
import io.reactivex.Observable

class SongMainChordScrollInformationPresenter (store: AppStore): StateHolder {
    data class StateForChord(
            val scrollSongByPlayback: Boolean,
            val rowNumberToScroll: Long)

    object StateHashMapper : Function<StateForChord, Int> {
        override fun apply(t: StateForChord): Int {
            return t.hashCode()
        }
    }

    object ScrollStateMapper : Function<StateForChord, ChordScrollState> {
        override fun apply(t: StateForChord): ChordScrollState {
            return ChordScrollState(t.scrollSongByPlayback, t.rowNumberToScroll, ActionType.ChordSetCurrentLine)
        }
    }

    object ScrollStateHashMapper : Function<ChordScrollState, Int> {
        override fun apply(t: ChordScrollState): Int {
            return t.hashCode()
        }
    }

    companion object {
        val TAG = "SongMainChordScrollInformationPresenter"
    }

    /**
     * Each emission re-reads store.state rather than using the emitted value. Both distinct steps
     * compare Int hash codes, so two states whose hashes match count as unchanged.
     */
    override val state: Observable<ChordScrollState> = store.stream
            .map { StateForChord(store.state.song.scrollSongByPlayback,
                    store.state.song.jumpToChordRowIndex) }
            .distinctUntilChanged(StateHashMapper)
            .map(ScrollStateMapper)
            .distinctUntilChanged(ScrollStateHashMapper)
}
