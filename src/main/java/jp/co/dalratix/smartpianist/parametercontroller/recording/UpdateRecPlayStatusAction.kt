/*
 * Syncs the song controllers with the current state. The MIDI selector is re-initialized from the
 * shared parameter storage and instrument type, and then the native recording flag is passed to
 * the audio controller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.parameterStorage
import java.lang.ref.WeakReference
import java.util.Objects

import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper

internal class UpdateRecPlayStatusAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>) : () -> Unit {

    override fun invoke() {
        val s = selectorRef.get()
        // If the selector has been collected, nothing is refreshed.
        if (s != null) {
            // Refresh the MIDI and AUDIO recording/playback status.
            s.midiSongControlSelector.get()!!.initialize(parameterStorage, parameterManager.instrumentType)

            val audioSongControlSelector = s.audioSongController.get()!!
            // Throws NullPointerException if the audio controller has no audio manager, before
            // updateRecording runs.
            Objects.requireNonNull(audioSongControlSelector.audioManager)
            audioSongControlSelector.updateRecording(AudioManagerWrapper.shared.isRecordingJNI())
        }
    }
}
