/*
 * Turns a PCRResult into the completion's argument: null on success, otherwise the result's error.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.managers.manageparameters.PCRResult
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class BeatResultHandler(private val controller: MetronomeController,private val completion: (KotlinErrorType?) -> Unit) :
    (PCRResult) -> Unit {

    override fun invoke(result: PCRResult) {
        if (result.success){
            completion(null)
        }else {
            // A failed result that carries no error still reports ERROR_TYPE_UNKNOWN_ERROR, so
            // each result reaches the completion once.
            completion(result.error?:run {
                MediaSessionCompat.H(null, null, 0, 7)
                KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
            })
        }
    }


}
