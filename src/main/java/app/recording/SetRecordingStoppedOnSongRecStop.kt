/*
 * State update that sets the song's record state to Stopped.
 */
package app.recording

import app.state.AppState
import app.song.RecordState

object SetRecordingStoppedOnSongRecStop : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.song.recordState = RecordState.Stopped
    }
}
