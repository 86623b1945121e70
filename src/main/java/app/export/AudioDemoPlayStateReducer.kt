/*
 * Store reducer that puts the song state into AudioDemoPlay mode, with progress back at its
 * initial value and the position at zero.
 */
package app.export

import app.model2.Progress
import app.song.SessionMode
import app.state.AppState

object AudioDemoPlayStateReducer : (AppState) -> Unit {

    override fun invoke(state: AppState) {

        state.song.setMode(
            SessionMode.AudioDemoPlay
        )
        state.song.setProgress(
            Progress.initial()
        )
        state.song.setPosition(
            0.0
        )
    }

}
