/*
 * Handles the outcome of prepareRecording. On success it sets recording active and requests
 * recording, handing on the activity, app type, mode and callback through a
 * RecordingControlStatusHandler. On failure it passes the error straight to the optional callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingControlResultHandler(private val callback: ((KotlinErrorType?) -> Unit)?, private val controller: RecordingDisplayWindowController, private val activity: AppCompatActivity, private val type: MainAppType, private val mode: RecordingMode): (Boolean, KotlinErrorType?) -> Unit {
    override fun invoke(isSuccess: Boolean, error: KotlinErrorType?) {
        if (isSuccess) {
            controller.recordingSelectorRef.get()!!.setRecordingActive(true)
            controller.recordingSelectorRef.get()!!.requestRecording(RecordingControlStatusHandler(controller, activity, type, mode, callback))
        }
        else {
            // Recording-active is not touched on this path, so it keeps whatever value it had
            // before preparation.
            callback?.invoke(error)
        }
    }
}
