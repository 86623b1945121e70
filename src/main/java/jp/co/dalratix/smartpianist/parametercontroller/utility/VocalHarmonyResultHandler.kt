/*
 * Turns a two-argument reply, a success flag plus an error value, into an error-or-null
 * completion. The flag must be a Boolean or the cast throws. True gives null and then runs
 * vocalHarmonyHandlers. False maps the value through KotlinErrorType.fromValue, falling back to
 * ERROR_TYPE_UNKNOWN_ERROR when that yields null.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class VocalHarmonyResultHandler(
        private val controller: MicController,
        private val completion: (KotlinErrorType?) -> Unit
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?) {
        p1 as Boolean
        if (p1) {
            completion(null)
            controller.vocalHarmonyHandlers.allHandlers().forEach { handler -> handler() }
        } else {
            val error = KotlinErrorType.fromValue(p2)
            if (error == null) {
                MediaSessionCompat.H(null, null, 0, 7)
                completion(KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR)
            } else {
                completion(error)
            }
        }
    }

}
