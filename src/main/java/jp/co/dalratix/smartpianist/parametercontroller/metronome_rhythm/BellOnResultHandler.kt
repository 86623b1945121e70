/*
 * Adapts a PCRResult callback to an error completion: success passes null, and failure passes the
 * result's error when one is present.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class BellOnResultHandler(private val completion: (KotlinErrorType?) -> Unit) : (PCRResult) -> Unit {


    override fun invoke(result: PCRResult) {

        if (!result.success) {
            result.error?.also(completion)
        } else {
            completion(null)
        }
    }
}
