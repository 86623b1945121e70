/*
 * Forwards the result of the style playback started for audio recording, null or error, unchanged
 * to the wrapped callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StartAudioRecordingCallback1(private val callback: (KotlinErrorType?) -> Unit) : ((KotlinErrorType?) -> Unit) {
    override operator fun invoke(typeobj: KotlinErrorType?) {
        callback(typeobj)
    }
}
