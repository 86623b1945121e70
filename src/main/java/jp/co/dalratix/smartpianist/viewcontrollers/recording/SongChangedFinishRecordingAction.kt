/*
 * Ends recording with false and the instrument-operation end alert; SongChangedListener hands it
 * to stopRecordingAndNotify for audio recordings.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

class SongChangedFinishRecordingAction(private val controller: RecordingDisplayWindowController): () -> Unit {
    override fun invoke() {
        controller.finishRecording(false, RecAlertID.recordingEndFromInstOperation)
    }
}
