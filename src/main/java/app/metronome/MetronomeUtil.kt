package app.metronome

import app.model3.AppMode
import app.settings7.HoldFlag
import app.song.SongItem
import app.state.AppState
import app.state.hasStepInSegment

/**
 * Requires MIDI song tempo support, song mode, and a selected preset or user MIDI song.
 */
fun AppState.isMidiSongActive(): Boolean {
    return spec.holdFlag == HoldFlag.Yes
            && appMode.current.hasStepInSegment(AppMode.SongMain)
            && (song.selectedSong?.isPresetMidi == true || song.selectedSong is SongItem.UserMIDI)
}
