/*
 * Passes the error value it receives straight to the wrapped callback, without inspecting it or
 * adding any behaviour.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StartRhythmPlaybackForAudioRecording : (KotlinErrorType?) -> Unit {
    private var callback: (KotlinErrorType?) -> Unit

    constructor(callback: (KotlinErrorType?) -> Unit) {
        this.callback = callback

    }

    override fun invoke(error: KotlinErrorType?) {
        callback.invoke(error)
    }
}
