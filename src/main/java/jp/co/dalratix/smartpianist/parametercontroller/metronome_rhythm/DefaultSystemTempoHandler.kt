/*
 * Wraps an error completion as a callable object that passes each error, or null, straight
 * through.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class DefaultSystemTempoHandler(private val completion:(KotlinErrorType?) -> Unit) : (KotlinErrorType?) -> Unit{

    override fun invoke(error: KotlinErrorType?) {
        completion(error)
    }
}
