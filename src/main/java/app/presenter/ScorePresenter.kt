package app.presenter

import app.action2.SongMainScorePresenterState
import app.autofire.StateHolder
import app.dialog.TextFormatter
import app.store.AppStore
import ze.k_2

class ScorePresenter constructor(
    store: AppStore,
    localize: TextFormatter,
    abRepeatMaker: ScorePositionCalculator
) : StateHolder {

    override val state: k_2<SongMainScorePresenterState> = store.stream
        .x0 { appState ->
            buildLyricState(appState, localize, abRepeatMaker)
        }
        .W { oldState, newState ->
            return@W isSameAs(oldState, newState)
        }

    companion object {
        private var TAG = "SongMainScorePresenter"

        val tag: String get() = TAG
    }
}
