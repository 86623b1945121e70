/*
 * Runs after MIDI playback has started and ignores the error argument. It clears the current Song
 * selection and passes StyleRhythmMidiSongPlay as the next step.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Clears selection of current song.
 */
internal class StyleRhythmMidiClearSelection(private val selector: RecordingControlSelectorInternal, private val onComplete: (() -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        SongUtility.clearCurrentSelectSong(StyleRhythmMidiSongPlay(selector, onComplete))
    }
}
