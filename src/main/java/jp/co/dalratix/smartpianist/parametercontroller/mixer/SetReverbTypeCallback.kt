/*
 * Turns a PCRResult into a completion call and, on success, delegate notifications for a weakly
 * held MixerController.
 */
package jp.co.dalratix.smartpianist.parametercontroller.mixer

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetReverbTypeCallback(private val weakSelf: WeakReference<MixerController>, private val completion: (KotlinErrorType?) -> Unit, private val pType: Pid, private val value: Int) : (PCRResult) -> Unit {
    override operator fun invoke(result: PCRResult) {
        // If the controller is gone, completion is never called.
        val owner = weakSelf.get() ?: return
        if (!result.success) {
            // A failure without an error also skips completion.
            val error = result.error ?: return
            completion(error)
        } else {
            completion(null)
            // Delegates whose references were cleared are skipped; the rest receive the ordinal of
            // pType with the new value.
            for (delegate in owner.delegates) {
                delegate.get()?.onValueChanged(pType.ordinal, value)
            }
        }
    }
}
