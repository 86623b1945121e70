/*
 * True only for Center100 centre mode with a preset or user MIDI song and transpose set to Yes.
 */
package app.sync3

import app.song.SongItem
import app.settings7.CenterMode
import app.settings7.TransposeToggle
import app.state.AppState

class Center100Check(private val state: AppState) : () -> Boolean {
    override fun invoke(): Boolean {
        return state.spec.centerMode == CenterMode.Center100 && (state.song.song is SongItem.PresetMIDI || state.song.song is SongItem.UserMIDI) && state.spec.transposeToggle == TransposeToggle.Yes
    }
}
