/*
 * When MIDI playback reports playing, marks playback active and calls the controller's recording
 * confirm window with a stop action that later clears the flag; a collected controller or a false
 * flag is ignored.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import java.lang.ref.WeakReference

class MidiPlayStatusChangedListener(private val reference: WeakReference<RecordingDisplayWindowController>):  (Boolean) -> Unit {
    override fun invoke(isPlaying: Boolean) {
        val owner = reference.get()
        if (owner != null && isPlaying) {
            owner.recordingSelectorRef.get()!!.setPlaybackActive(true)
            owner.callRecordingConfirmWindow(MidiPlayStatusStopAction(owner))
        }
    }
}
