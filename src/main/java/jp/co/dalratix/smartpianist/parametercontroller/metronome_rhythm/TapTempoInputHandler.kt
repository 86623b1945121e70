/*
 * Callable wrapper that holds an error completion, set once in the constructor, and forwards every
 * error or null to it unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class TapTempoInputHandler: (KotlinErrorType?) ->Unit {

    private val completion: (KotlinErrorType?)->Unit

    constructor(completion:(KotlinErrorType?) -> Unit){
        this.completion = completion
    }


    override fun invoke(error: KotlinErrorType?) {
        this.completion(error)
    }
}
