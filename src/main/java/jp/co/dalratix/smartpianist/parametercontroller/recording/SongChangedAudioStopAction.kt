package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

/**
 * Initiates recording stop for AUDIO files.
 * This is done on a song changed event.
 */
internal class SongChangedAudioStopAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>, private val onComplete: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        // If the selector has been collected, nothing runs and onComplete is never called.
        val s = selectorRef.get()
        if (s != null) {
            if (s.getRecordingFormat().isAudio) {
                // Check conditions for AUDIO recording.
                // Conditions: file type is AUDIO
                s.setRecordingActive(true)
                // Sets the active flag and leaves it set here. The chain then stops recording,
                // stops the Song, and hands onComplete to SongChangedAudioRecordingReset.
                s.audioSongController.get()!!.stopRecording(SongChangedAudioStopHandler(s, onComplete))
            }
        }
    }
}
