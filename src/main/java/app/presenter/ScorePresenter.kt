/*
 * Derives the score screen state from each store emission through buildLyricState, passing along
 * the localizer and the position calculator.
 */
package app.presenter

import app.action2.SongMainScorePresenterState
import app.autofire.StateHolder
import app.presenter.ScoreChordLyricStates.buildLyricState
import app.presenter.ScoreChordLyricStates.isSameAs
import app.dialog.TextFormatter
import app.store.AppStore
import io.reactivex.Observable

class ScorePresenter constructor(
    store: AppStore,
    localize: TextFormatter,
    abRepeatMaker: ScorePositionCalculator
) : StateHolder {

    /**
     * Consecutive states count as unchanged when isSameAs returns true for them. That function,
     * not equals, decides which states reach subscribers.
     */
    override val state: Observable<SongMainScorePresenterState> = store.stream
        .map { appState ->
            buildLyricState(appState, localize, abRepeatMaker)
        }
        .distinctUntilChanged { oldState, newState ->
            return@distinctUntilChanged isSameAs(oldState, newState)
        }

    companion object {
        private var TAG = "SongMainScorePresenter"

        val tag: String get() = TAG
    }
}
