package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

/**
 * Initiates recording stop for AUDIO format.
 */
internal class StyleRhythmAudioStopAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>, private val onComplete: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        val s = selectorRef.get()
        if (s != null) {
            if (s.getRecordingFormat().isAudio) {
                // Check conditions for AUDIO recording.
                // Conditions: file type is AUDIO
                s.setRecordingActive(true)
                // Chain: stop the Song, clear the selection, play the Song, run onComplete, then
                // clear the flag.
                s.audioSongController.get()!!.stopSong(StyleRhythmAudioClearSelection(s, onComplete))
            }
        }
    }
}
