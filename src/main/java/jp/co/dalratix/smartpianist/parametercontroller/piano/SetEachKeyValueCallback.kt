/*
 * Wraps the completion of a per-key value change. On success it reapplies the piano voice params,
 * calls completion, then runs the after-change handlers; on error it only calls completion.
 */
package jp.co.dalratix.smartpianist.parametercontroller.piano

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianistcore.KotlinErrorType

private class SetEachKeyValueCallback(
    private val controllerRef: WeakReference<PianoEachKeyController?>,
    private val controller: PianoEachKeyController,
    private val completion: (KotlinErrorType?) -> Unit
) : ((KotlinErrorType?) -> Unit) {
    override fun invoke(error: KotlinErrorType?) {
        // If the weakly held controller has been collected, nothing runs, not even completion.
        val self = this.controllerRef.get()
        if (self != null) {
            when (error) {
                null -> {
                    // Params are applied through the strongly held controller, while the handlers
                    // come from the controller behind the weak reference.
                    this.controller.parameterManager.applyPianoVoiceParams()

                    completion(error)
                    for (handler in self.afterChangeHandlers.allHandlers()) {
                        handler()
                    }
                }

                else -> completion(error)
            }
        }
    }
}
