package app.recording

import app.song.SessionMode

/**
 * Which session modes leave a MIDI rec preview by restarting the selected song's play mode
 * (CancelForMIDIRecPreviewModeSS's song sequence). Written from that caller: its target mode table
 * gives no mode of its own only for the overdub previews of a MIDI song, so those are the modes
 * whose song is played again before the mode is set.
 */
object KeyboardOptionsProvider {
    fun isSongSequenceMode(mode: SessionMode): Boolean = when (mode) {
        SessionMode.PresetMIDIOverdubMIDIRecPreview,
        SessionMode.PresetMIDIOverdubAudioRecPreview,
        SessionMode.UserMIDIOverdubMIDIRecPreview,
        SessionMode.UserMIDIOverdubAudioRecPreview -> true
        else -> false
    }
}
