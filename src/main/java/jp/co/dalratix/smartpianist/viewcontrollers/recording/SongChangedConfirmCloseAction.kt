/*
 * Passed to pauseRecording for MIDI after a song change, and notifies the controller that its
 * confirm window closes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

class SongChangedConfirmCloseAction(private val controller: RecordingDisplayWindowController): () -> Unit {
    override fun invoke() {
        controller.notifyConfirmWindowClose()
    }
}
