/*
 * Sets song progress to Processing and stores the result of createSnapshot on ralreRixData, or
 * null when ralreRixData is null.
 */
package app.recording

import app.model2.Progress
import app.state.AppState

object ResetPlaybackStateAction : (AppState) -> Unit {
    override fun invoke(state: AppState) {
        state.song.setProgress(Progress.Processing)
        state.song.setAnalysisSnapshot(state.song.ralreRixData?.createSnapshot())
    }
}
