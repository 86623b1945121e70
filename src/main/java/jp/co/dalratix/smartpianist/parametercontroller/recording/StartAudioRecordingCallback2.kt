/*
 * Forwards the result of the MediaSessionCompat.i3 call made for song kinds 1, 2 and 4 unchanged
 * to the wrapped callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StartAudioRecordingCallback2(private val callback: (KotlinErrorType?) -> Unit) : ((KotlinErrorType?) -> Unit) {
    override operator fun invoke(typeobj: KotlinErrorType?) {
        callback(typeobj)
    }
}
