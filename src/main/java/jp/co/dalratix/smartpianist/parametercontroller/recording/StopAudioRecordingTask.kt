/*
 * Stops audio recording in two steps. The audio song controller stops first, then
 * StopAudioRecordingHandler stops the song control selector, and only then does the caller receive
 * the result.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StopAudioRecordingTask (private val controllerRef: WeakReference<RecordingController>, private val callback: (KotlinErrorType?) -> Unit) : () -> Unit {
    override fun invoke() {
        val controller = controllerRef.get()
        // A collected controller means nothing is stopped and the callback is never called.
        if(controller != null) {
            controller.audioSongController.get()!!.stopRecording(
                StopAudioRecordingHandler (callback, controller)
            )
        }
    }
}
