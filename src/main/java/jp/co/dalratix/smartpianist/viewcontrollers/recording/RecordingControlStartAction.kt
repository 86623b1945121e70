/*
 * Begins the recording chain by asking the selector to prepare recording, with a
 * RecordingControlResultHandler that receives the outcome and goes on to requestRecording. If the
 * weakly held controller has already been collected, nothing is prepared and the callback is never
 * invoked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.parametercontroller.recording.RecordingMode
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import java.lang.ref.WeakReference

class RecordingControlStartAction(private val reference: WeakReference<RecordingDisplayWindowController>, private val callback: ((KotlinErrorType?) -> Unit)?, private val activity: AppCompatActivity, private val type: MainAppType, private val mode: RecordingMode): () -> Unit {
    override fun invoke() {
        val controller = reference.get()
        // From here on the controller is held strongly by each handler in the chain.
        if (controller != null) {
            controller.recordingSelectorRef.get()!!.prepareRecording(RecordingControlResultHandler(callback, controller, activity, type, mode))
        }
    }
}
