/*
 * Passes the error to the optional callback, then sets recording inactive on the selector;
 * RecordingControlStatusHandler gives it to ExceptForRecordingAction as that action's failure
 * handler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlFailureHandler(private val callback: ((KotlinErrorType?) -> Unit)?, private val controller: RecordingDisplayWindowController): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        callback?.invoke(error)
        controller.recordingSelectorRef.get()!!.setRecordingActive(false)
    }
}
