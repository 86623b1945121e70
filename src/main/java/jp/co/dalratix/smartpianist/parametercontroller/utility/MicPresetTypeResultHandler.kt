/*
 * Treats a null error as success and runs every micPresetTypeHandlers callback. It then forwards
 * the value, whether an error or null, to the completion unchanged and last.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MicPresetTypeResultHandler(
        private val controller : MicController,
        private val completion : (KotlinErrorType?) -> Unit
) : (KotlinErrorType?) -> Unit {
    override fun invoke(result: KotlinErrorType?) {
        if (result == null) {
            controller.micPresetTypeHandlers.allHandlers().forEach { handler -> handler() }
        }
        completion(result)
    }

}
