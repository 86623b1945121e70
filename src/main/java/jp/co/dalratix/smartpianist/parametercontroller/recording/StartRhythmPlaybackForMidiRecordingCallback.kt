/*
 * Forwards the optional error it receives unchanged to the wrapped callback, with no checks or
 * extra steps of its own.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StartRhythmPlaybackForMidiRecordingCallback : (KotlinErrorType?) -> Unit {
    private var callback: (KotlinErrorType?) -> Unit

    constructor(callback: (KotlinErrorType?) -> Unit) {
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        callback.invoke(error)
    }
}
