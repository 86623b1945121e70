/*
 * Receives the song position as bar and beat after each change.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol

/**
 * MIDI SONGのポジションコントローラーのデリゲート
 */
interface MidiSongPositionControllerDelegate {
    fun onSongPositionChanged(bar: Int, beat: Int)
}
