/*
 * Stops MIDI recording only while the Song is stopped or paused. It sets recording active and then
 * calls stopRecording, whose result StyleRhythmStopErrorHandler forwards to onError before it
 * clears the flag.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlStatus
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Initiates recording stop for MIDI format.
 */
internal class StyleRhythmStopAction(private val selectorRef: WeakReference<RecordingControlSelectorInternal>, private val onError: ((KotlinErrorType?) -> Unit)?) : () -> Unit {

    override fun invoke() {
        val s = selectorRef.get()
        if (s != null) {
            if (s.getRecordingFormat().isMidi) {
                val ss = s.getSongControlStatus()
                // Any other Song status, or a format that is not MIDI, returns without calling
                // onError.
                if (ss == SongControlStatus.stop || ss == SongControlStatus.pause) {
                    // Check conditions for MIDI stop.
                    // Conditions:
                    //  - song status is stop or pause
                    s.setRecordingActive(true)
                    s.stopRecording(StyleRhythmStopErrorHandler(onError, s))
                }
            }
        }
    }
}
