package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

/**
 * Initiates recording stop for MIDI files.
 * This is done on a song changed event.
 * Dependencies:
 *  - Reference to the RecordingControlSelectorInternal.
 */
internal class SongChangedMidiStopAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>, private val onComplete: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        val s = selectorRef.get()
        if (s != null) {
            if (s.getRecordingFormat() == RecordingFormat.midi) {
                // Check conditions for MIDI recording.
                // Conditions: file type is MIDI
                s.setRecordingActive(true)
                // onComplete runs synchronously while the flag is still true. Only an exact
                // RecordingFormat.midi gets here; other formats do nothing.
                onComplete?.invoke()
                // Cleared only after onComplete returns.
                s.setRecordingActive(false)
            }
        }

    }
}
