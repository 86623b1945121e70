/*
 * Clears the selector's playback-active flag, undoing what MidiPlayStatusChangedListener set when
 * playback began.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

class MidiPlayStatusStopAction(private val controller: RecordingDisplayWindowController): () -> Unit {
    override fun invoke() {
        controller.recordingSelectorRef.get()!!.setPlaybackActive(false)
    }
}
