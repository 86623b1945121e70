/*
 * Runs the first step of a chain that sets up a new recording and its parts. When invoked, it
 * posts a SetupNewRecordingAction to the UI thread with a SetupRecPartCallback as the next link,
 * and the caller's callback travels down that chain.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupNewRecordingAndPartSettingTask (private val controllerRef: WeakReference<RecordingController>, private val callback: ((KotlinErrorType?) -> Unit)?) : () -> Unit {
    override fun invoke() {
        val controller = controllerRef.get()
        // If the controller has been garbage-collected, nothing is posted and the callback is
        // never invoked.
        if(controller != null) {
            CommonUtility.runOnUiThread(
                SetupNewRecordingAction(WeakReference(controller), SetupRecPartCallback (callback, controller))
            )
        }
    }
}
