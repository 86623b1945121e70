package app.recording

import app.state.AppState

/** Resolves the recording mode and method for an overdub and for a new recording. */
interface RecordingFlowUseCase {
    fun getRecordingState(state: AppState): RecordingState
    fun getNewRecordingState(state: AppState): RecordingState
}
