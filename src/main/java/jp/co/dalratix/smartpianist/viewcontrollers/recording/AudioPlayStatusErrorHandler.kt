/*
 * On any error, including a null one, asks the recording selector to stop playback and passes it
 * an AudioPlaybackStopAction for the same controller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class AudioPlayStatusErrorHandler(private val controller: RecordingDisplayWindowController): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        controller.recordingSelectorRef.get()!!.stopPlayback(AudioPlaybackStopAction(controller))
    }
}
