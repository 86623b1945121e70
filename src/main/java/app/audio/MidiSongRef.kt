package app.audio

/** A MIDI song: a preset one or one the user made or imported. */
sealed class MidiSongRef {

    abstract val idString: String

    data class PresetMidiRef(val songId: PresetMidiSongId) : MidiSongRef() {
        override val idString: String
            get() = songId.idString
    }

    data class UserMidiRef(val songId: UserMidiSongId) : MidiSongRef() {
        override val idString: String
            get() = songId.idString
    }

    /** The same song as a [SongRef]. */
    val songRef: SongRef
        get() = SongRef.MidiSongRef(this)

    fun toSongRef(): SongRef = songRef

    // songRef in the call form the recording save reads it by
    fun ref(): SongRef = songRef
}
