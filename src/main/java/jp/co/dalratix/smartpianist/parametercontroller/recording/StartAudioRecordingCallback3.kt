/*
 * Forwards the result of playSong on the audio song controller unchanged to the wrapped callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StartAudioRecordingCallback3(private val callback: (KotlinErrorType?) -> Unit) : ((KotlinErrorType?) -> Unit) {
    override operator fun invoke(typeobj: KotlinErrorType?) {
        callback(typeobj)
    }
}
