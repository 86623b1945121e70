/*
 * Starts audio recording on the audio song controller, with StartAudioRecordingFromSongSelect as
 * its completion. That completion then starts playback for the selected song kind, using the
 * default style controller, before the caller's callback runs.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class StartAudioRecordingTask (private val controllerRef: WeakReference<RecordingController>, private val callback: (KotlinErrorType?) -> Unit) : () -> Unit {
    override fun invoke() {
        val controller = controllerRef.get()
        // If the controller has been collected, recording is not started and the callback is never
        // invoked.
        if(controller != null) {
            // Throws a NullPointerException if the audio song controller reference has been
            // cleared.
            controller.audioSongController.get()!!.startRecording(
                StartAudioRecordingFromSongSelect (callback, controller, defaultController)
            )
        }
    }
}
