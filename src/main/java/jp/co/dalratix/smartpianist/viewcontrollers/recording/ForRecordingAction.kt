/*
 * Begins the recording path. If the window controller is still alive, it asks the controller's
 * recording selector whether recording is ready. The answer goes to ForRecordingErrorHandler
 * together with the caller's callback.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class ForRecordingAction (private val controllerRef: WeakReference<RecordingDisplayWindowController>,
                          private val callback: ((errorType: KotlinErrorType?) -> Unit)?
) :(() -> Unit){
    override fun invoke() {
        controllerRef.get()?.let { controller ->
            controller.recordingSelectorRef.get()!!.checkRecordingReady(
                ForRecordingErrorHandler(
                    controller,
                    callback
                )
            )
        }
    }
}
