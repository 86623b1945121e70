/*
 * Second step of stopping audio recording, invoked once the audio song controller has stopped. An
 * error ends the stop there; on success, recording is also stopped on the song control selector.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopAudioRecordingHandler (
    private val callback: (KotlinErrorType?) -> Unit,
    private val controller: RecordingController
) : (KotlinErrorType?) -> Unit {
    override fun invoke(p1: KotlinErrorType?) {
        if(p1 != null) {
            callback(p1)
        } else {
            // Throws a NullPointerException if the selector reference has been cleared.
            controller.songControlSelector.get()!!.stopRecording (
                StopAudioRecordingCallback (callback)
            )
        }
    }
}
