/*
 * Forwards whatever error value it gets, null included, straight to the wrapped callback without
 * any other handling.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopRecordingForMidiFormatCallback : (KotlinErrorType?) -> Unit {
    private var callback: (KotlinErrorType?) -> Unit

    constructor(callback: (KotlinErrorType?) -> Unit) {
        this.callback = callback
    }

    override fun invoke(error: KotlinErrorType?) {
        callback.invoke(error)
    }
}
