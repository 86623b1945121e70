/*
 * Passed to cancelRecording in the standby case, and notifies the controller that its confirm
 * window closes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

class SongChangedCloseAction(private val controller: RecordingDisplayWindowController): () -> Unit {
    override fun invoke() {
        controller.notifyConfirmWindowClose()
    }
}
