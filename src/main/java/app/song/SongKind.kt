package app.song

/**
 * The kind of the selected song (MIDI, audio, PDF, or none selected), which the song setting menu
 * and the score presenters branch on.
 */
enum class SongKind {
    Midi, Audio, Pdf, None;

    val isMidi: Boolean get() = this == Midi
    val isAudio: Boolean get() = this == Audio

    companion object {
        fun of(item: SongItem?): SongKind = when (item) {
            is SongItem.PresetMIDI, is SongItem.UserMIDI -> Midi
            is SongItem.UserAudio, is SongItem.DemoAudio, is SongItem.DeviceAudio -> Audio
            is SongItem.PresetPDF, is SongItem.UserPDF -> Pdf
            null -> None
        }
    }
}
