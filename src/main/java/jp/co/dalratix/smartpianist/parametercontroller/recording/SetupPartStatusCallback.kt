/*
 * Third link of the new-recording setup chain, run after the part status has been read from the
 * instrument. An error stops the chain, while success posts the part on/off step to the UI thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupPartStatusCallback (private val callback: ((KotlinErrorType?) -> Unit)?, private val controller: RecordingController)
    : (KotlinErrorType?) -> Unit {
    override fun invoke(p1: KotlinErrorType?) {
        // A non-null error goes straight to the caller and the on/off step is skipped; a null
        // callback drops it silently.
        if(p1 != null) {
            callback?.invoke(p1)
        } else {
            // Passes a new weak reference to the strongly held controller, with
            // SetupRecPartOnOffCallback as the final link.
            CommonUtility.runOnUiThread(
                RecordingControllerPartOnOffAction(WeakReference(controller), SetupRecPartOnOffCallback(callback))
            )
        }
    }
}
