/*
 * Disables play on the recording selector; RecordingPlayStatusAudioErrorHandler passes it as the
 * confirm-window callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

internal class RecordingPlayStatusAudioResetAction(private val controller: RecordingDisplayWindowController) : () -> Unit {
    override fun invoke() {
        controller.recordingSelectorRef.get()!!.setPlayEnabled(false)
    }
}
