package app.audio

/** The id of a preset MIDI song: "PresetMIDI-" and its name. */
data class PresetMidiSongId private constructor(val idString: String) {

    companion object {
        private const val PREFIX = "PresetMIDI-"

        fun parseExact(exactly: String): PresetMidiSongId? =
            if (exactly.startsWith(PREFIX)) PresetMidiSongId(exactly) else null

        fun parseOrThrow(literal: String): PresetMidiSongId =
            parseExact(literal) ?: throw AssertionError("ID の要件を満たしていません。 `$PREFIX` という prefix が必要です。")
    }

    fun toMidiSongId(): MidiSongRef = MidiSongRef.PresetMidiRef(this)

    /** The song as a [MidiSongRef]. */
    val audioRef: MidiSongRef
        get() = toMidiSongId()

    fun toSongRef(): SongRef = toMidiSongId().songRef
}
