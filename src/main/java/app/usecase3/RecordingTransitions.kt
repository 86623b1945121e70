/*
 * Yields the record state the user may switch to next. It is an empty set while playback is
 * inactive, recording is paused or the song mode is not a new recording.
 */
package app.usecase3

import app.song.RecordState
import app.state.AppState

class RecordingTransitions : SelectedProvider {
    override fun getSelected(state: AppState): Set<RecordState> {
        val sessionMode = state.song.songMode
        val recordState = state.song.recordState
        
        if (!state.song.playbackState.isActive())
            return setOf()
        
        if (state.song.isRecordingPaused())
            return setOf()
        
        if (!sessionMode.isNewRecording)
            return setOf()
        
        // Each state offers the other one: Stopped gives Recording and Recording gives Stopped.
        return when (recordState) {
            RecordState.Stopped -> setOf(RecordState.Recording)
            RecordState.Recording -> setOf(RecordState.Stopped)
        }
    }
}
