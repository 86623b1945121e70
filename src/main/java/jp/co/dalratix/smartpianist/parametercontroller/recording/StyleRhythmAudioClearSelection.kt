/*
 * Runs after the AUDIO Song has stopped and ignores the error argument. It clears the current Song
 * selection and passes StyleRhythmAudioSongPlay as the next step.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Clears selection of current Song.
 */
internal class StyleRhythmAudioClearSelection(private val selector: RecordingControlSelectorInternal, private val onComplete: (() -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        SongUtility.clearCurrentSelectSong(StyleRhythmAudioSongPlay(selector, onComplete))
    }
}
