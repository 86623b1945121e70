/*
 * Begins the playback path that does not record. When invoked, it asks the recording selector of
 * the window controller to open a recording for the given app type and mode. It passes an
 * ExceptForRecordingCallback, which carries the caller's callback and the activity forward to
 * playback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ExceptForRecordingAction (private val controllerRef: WeakReference<RecordingDisplayWindowController>,
                                private val appType: MainAppType,
                                private val mode: RecordingMode,
                                private val callback: ((errorType: KotlinErrorType?) -> Unit)?,
                                private val activity: AppCompatActivity
) :(() -> Unit){
    override fun invoke() {
        // The controller is held weakly, so if it has already been collected nothing runs and the
        // callback is never called.
        controllerRef.get()?.let { controller ->
            controller.recordingSelectorRef.get()!!.openRecording(
                appType,
                mode,
                ExceptForRecordingCallback(
                    callback,
                    controller,
                    activity
                )
            )
        }
    }

}
