/*
 * Switches both record and play off on the selector; it is used for the standby window's
 * disconnection handling.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

internal class ResetRecordingControlsAction(private val controller: RecordingDisplayWindowController) : () -> Unit {
    override fun invoke() {
        val selector = controller.recordingSelectorRef.get()!!
        selector.setRecordEnabled(false)
        selector.setPlayEnabled(false)
    }
}
