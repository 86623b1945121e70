/*
 * Last step of stopping audio recording: it passes the song control selector's stopRecording
 * result to the caller unchanged.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopAudioRecordingCallback (
    private val callback: (KotlinErrorType?) -> Unit
) : (KotlinErrorType?) -> Unit {
    override fun invoke(p1: KotlinErrorType?) {
        callback(p1)
    }
}
