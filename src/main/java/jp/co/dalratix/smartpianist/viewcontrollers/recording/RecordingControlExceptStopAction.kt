/*
 * Moves the controller to the standby window, marks the selector as waiting to record, then
 * reports success by invoking the optional callback with a null error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlExceptStopAction(private val controller: RecordingDisplayWindowController, private val callback: ((KotlinErrorType?) -> Unit)?): () -> Unit {
    override fun invoke() {
        controller.setWindow(RecWindow.standby)
        controller.recordingSelectorRef.get()!!.setRecordingWaiting(true)
        callback?.invoke(null)
    }
}
