/*
 * Derives the chord A–B repeat view state from the app store. createSelectionRangeFromState maps
 * each AppState from store.stream to a ChordABRepeatPresenterState. Consecutive states are then
 * compared by hash code, so subscribers see only states that differ from the one before.
 */
package app.presenter

import app.action2.ChordABRepeatPresenterState
import app.autofire.StateHolder
import app.state.AppState
import app.store.AppStore
import app.presenter.SelectionRangeFactory.createSelectionRangeFromState

class SongChordAbRepeatPresenter(
    store: AppStore
) : StateHolder {

    // Emits a new state only when its hash code changes.
    private val stateStream: io.reactivex.Observable<ChordABRepeatPresenterState> =
        store.stream
            .map(RepeatStateMapper.MAPPER)
            .distinctUntilChanged(HashCodeMapper.MAPPER)

    /**
     * The chain has no share or replay, so each subscriber triggers its own subscription to
     * store.stream and its own mapping.
     */
    override val state: io.reactivex.Observable<ChordABRepeatPresenterState> get() = stateStream

    companion object {
        var TAG: String = "SongMainChordABRepeatPresenter"
    }

    class RepeatStateMapper : io.reactivex.functions.Function<AppState, ChordABRepeatPresenterState> {
        override fun apply(state: AppState): ChordABRepeatPresenterState {
            return createSelectionRangeFromState(state)
        }

        companion object {
            val MAPPER = RepeatStateMapper()
        }
    }

    class HashCodeMapper : io.reactivex.functions.Function<ChordABRepeatPresenterState, Int> {
        override fun apply(state: ChordABRepeatPresenterState): Int {
            // Two different states with equal hash codes count as unchanged, so the second is
            // dropped.
            return state.hashCode()
        }

        companion object {
            val MAPPER = HashCodeMapper()
        }
    }
}
