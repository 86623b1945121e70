/*
 * Runs after the default tempo is set: success ends standby through finishRecordingStandby, and
 * any error is passed on unchanged without that finishing step.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class PrepareDisplayStandbyStep2(private val callback: ((KotlinErrorType?) -> Unit)?,
                                 private val controller: RecordingControllerEx,
) : KotlinErrorTypeCallback {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            // ------------------------
            // Finish PrepareRecording.
            // ------------------------
            PrepareDisplayStandbyAction.finishRecordingStandby(controller, callback = callback)
        } else {
            val callback = callback
            callback?.invoke(error)
        }
    }
}
