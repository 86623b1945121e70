/*
 * Second link of the new-recording setup chain, invoked with the result of
 * SetupNewRecordingAction. On success it posts a task that reads the recording part status from
 * the instrument, and SetupPartStatusCallback continues the chain.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupRecPartCallback (private val callback: ((KotlinErrorType?) -> Unit)?, private val controller: RecordingController)
    : (KotlinErrorType?) -> Unit {
    override fun invoke(p1: KotlinErrorType?) {
        // Any error ends the chain here and is reported to the caller, if there is one.
        if(p1 != null) {
            callback?.invoke(p1)
        } else {
            // The part controller is passed both as a weak reference and directly, so the task
            // also holds a strong reference to it.
            CommonUtility.runOnUiThread(
                GetRecPartStatusFromInstrumentTask(WeakReference(controller.partController), controller.partController, SetupPartStatusCallback(callback, controller))
            )
        }
    }
}
