/*
 * Passes the optional error it receives, unchanged, to the wrapped callback and adds no behaviour
 * of its own.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RhythmStopWhenRhythmPlaying : (KotlinErrorType?) -> Unit {
    private var callback: (KotlinErrorType?) -> Unit

    constructor(callback: (KotlinErrorType?) -> Unit) {
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        callback.invoke(error)
    }
}
