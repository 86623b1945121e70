/*
 * Turns a parameter-send result into the caller's error callback. On failure it passes the
 * result's error, falling back to ERROR_TYPE_UNKNOWN_ERROR. On success it passes null first and
 * then notifies every vocalHarmonyOnOffHandlers callback of the controller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class HarmonyOnOffResultHandler(
        private val completion: (KotlinErrorType?) -> Unit,
        private val controller: MicController
) : (PCRResult) -> Unit {
    override fun invoke(result: PCRResult) {
        if (!result.success) {
            completion(result.error ?: KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
        } else {
            completion(null)
            controller.vocalHarmonyOnOffHandlers.allHandlers().forEach { handler -> handler() }
        }
    }
}
