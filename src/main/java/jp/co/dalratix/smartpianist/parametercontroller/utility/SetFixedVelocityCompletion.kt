/*
 * Adapts a PCR result callback to an error-only completion: on success the completion gets null,
 * and on failure it gets the result's error when one is present.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetFixedVelocityCompletion(
    private val completion: (KotlinErrorType?) -> Unit
) : (PCRResult) -> Unit {
    override fun invoke(result: PCRResult) {
        if (result.success) {
            completion(null)
        } else {
            result.error?.let { completion(it) }
        }
    }
}
