/*
 * Forwards the error, which may be null, to the optional callback first, then clears the
 * selector's recording-active flag; a null callback only skips the forwarding.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlErrorHandler(private val callback: ((KotlinErrorType?) -> Unit)?, private val controller: RecordingDisplayWindowController): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        callback?.invoke(error)
        controller.recordingSelectorRef.get()!!.setRecordingActive(false)
    }
}
