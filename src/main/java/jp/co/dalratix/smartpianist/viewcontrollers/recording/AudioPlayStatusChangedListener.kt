/*
 * When playback is reported as started, marks playback active and starts audio playback through
 * the recording selector with an error handler attached. It does nothing if audio playback is
 * already active, the flag is false, or the controller has been collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

class AudioPlayStatusChangedListener(private val reference: WeakReference<RecordingDisplayWindowController>):  (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        val owner = reference.get()
        if (owner != null && isPlaying) {
            // Skipping an active session keeps a second startPlayback from being issued.
            if (!owner.recordingSelectorRef.get()!!.isAudioPlaybackActive()) {
                owner.recordingSelectorRef.get()!!.setPlaybackActive(true)
                owner.recordingSelectorRef.get()!!.startPlayback(AudioPlayStatusErrorHandler(owner))
            }
        }
    }
}
