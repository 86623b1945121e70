/*
 * Passes the result of stopRecording, unchanged, to the wrapped callback and adds nothing of its
 * own.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopRecordingForAudioFormatCallback : (KotlinErrorType?) -> Unit {
    private var callback: (KotlinErrorType?) -> Unit

    constructor(callback: (KotlinErrorType?) -> Unit) {
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        callback.invoke(error)
    }
}
