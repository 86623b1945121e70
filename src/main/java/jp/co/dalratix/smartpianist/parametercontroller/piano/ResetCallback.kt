/*
 * Wraps the completion of a reset. On success it reapplies the piano voice params, drops the
 * compare snapshot and turns compare mode off, then calls completion and the controller's
 * after-change handlers.
 */
package jp.co.dalratix.smartpianist.parametercontroller.piano

import jp.co.dalratix.smartpianist.model.managers.manageparameters.applyPianoVoiceParams
import jp.co.dalratix.smartpianistcore.KotlinErrorType

private class ResetCallback(
    private val completion: (KotlinErrorType?) -> Unit,
    private val controller: PianoEachKeyController
) :
    ((KotlinErrorType?) -> Unit) {
    override fun invoke(error: KotlinErrorType?) {
        // On error only completion runs; compare state is left as it was and no handlers fire.
        when (error) {
            null -> {
                controller.parameterManager.applyPianoVoiceParams()
                controller.compareMap = null
                controller.compareEnabled = false

                completion(error)
                for (handler in controller.afterChangeHandlers.allHandlers()) {
                    handler()
                }
            }

            else -> completion(error)
        }
    }

}
