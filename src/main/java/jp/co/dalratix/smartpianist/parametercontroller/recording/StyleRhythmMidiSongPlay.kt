/*
 * Runs once the Song selection has been cleared, ignoring the error argument, and starts Song
 * playback with StyleRhythmMidiResetCallback as the final step.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Starts playback of Song.
 */
internal class StyleRhythmMidiSongPlay(private val selector: RecordingControlSelectorInternal, private val onComplete: (() -> Unit)?) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        // If get() returns null, the !! throws and the reset step never runs.
        selector.songControlSelector.get()!!.playSong(null, true, StyleRhythmMidiResetCallback(onComplete, selector))
    }
}
