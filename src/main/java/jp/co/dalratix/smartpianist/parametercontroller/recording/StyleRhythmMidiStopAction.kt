/*
 * Starts the MIDI chain: it sets recording active and then starts MIDI playback. Clearing the
 * selection, playing the Song and running the reset callback follow as nested callbacks, so the
 * flag stays true until the last step.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import jp.co.dalratix.smartpianist.model.managers.manageparameters.DefaultStorageWriter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import java.lang.ref.WeakReference

/**
 * Initiates recording stop for MIDI format.
 */
internal class StyleRhythmMidiStopAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>, private val onComplete: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        val s = selectorRef.get()
        // If the selector has been collected or the format is not MIDI, nothing happens and
        // onComplete is not called.
        if (s != null) {
            if (s.getRecordingFormat().isMidi) {
                // Check conditions for MIDI recording stop.
                // Conditions: file type is MIDI
                s.setRecordingActive(true)
                // Passes the shared high-level sender, a new DefaultStorageWriter and the global
                // parameterStorage, with StyleRhythmMidiClearSelection as the next step.
                s.midiSongControlSelector.get()!!.startPlayback(DependencySetup.shared.highLevelPCRSender, DefaultStorageWriter(), parameterStorage, StyleRhythmMidiClearSelection(s, onComplete))
            }
        }
    }
}
