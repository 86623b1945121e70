/*
 * Runs once requestRecording answers, without using the error it receives. It reads the selector's
 * song control status to choose which action CommonUtility.runOnUiThread executes. Each branch
 * gets a handler that forwards to the caller's callback and then clears recording-active.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import java.lang.ref.WeakReference

class RecordingControlStatusHandler(private val controller: RecordingDisplayWindowController, private val activity: AppCompatActivity, private val type: MainAppType, private val mode: RecordingMode, private val callback: ((KotlinErrorType?) -> Unit)?): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // Only the SongControlStatus entry at index 4 takes the recording path
        when(controller.recordingSelectorRef.get()!!.getSongControlStatus().ordinal) {
            4 -> {
                // ForRecordingAction receives only the controller and an error handler wrapping
                // the same callback, so a failure still reaches the caller before recording-active
                // is cleared.
                CommonUtility.runOnUiThread(ForRecordingAction(WeakReference(controller), RecordingControlErrorHandler(callback, controller)))
            }
            else -> {
                // Every other ordinal lands here, along with the app type, mode and activity,
                // which the recording branch is not given.
                CommonUtility.runOnUiThread(
                    ExceptForRecordingAction(
                        WeakReference(controller),
                        type,
                        mode,
                        RecordingControlFailureHandler(callback, controller),
                        activity
                    )
                )
            }
        }
    }
}
