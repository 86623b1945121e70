package app.audio

import app.di.UuidMaker

/** The id of a MIDI song the user recorded or imported: "UserMIDI-" and a UUID. */
data class UserMidiSongId private constructor(val idString: String) {

    companion object {
        private const val PREFIX = "UserMIDI-"

        fun parseExact(exactly: String): UserMidiSongId? =
            if (exactly.startsWith(PREFIX)) UserMidiSongId(exactly) else null

        fun parseOrNull(literal: String): UserMidiSongId? = parseExact(literal)

        fun parse(literal: String): UserMidiSongId =
            parseExact(literal) ?: throw AssertionError("ID の要件を満たしていません。 `$PREFIX` という prefix が必要です。")

        /** A new id from a fresh UUID. */
        fun create(uuidMaker: UuidMaker): UserMidiSongId = UserMidiSongId(PREFIX + uuidMaker.generate())
    }

    fun toMidiSongId(): MidiSongRef = MidiSongRef.UserMidiRef(this)

    /** The song as a [MidiSongRef]. */
    val audioRef: MidiSongRef
        get() = toMidiSongId()

    fun toSongRef(): SongRef = toMidiSongId().songRef

    // The song as a MIDI song, under the name the recording save reads it by
    fun origin(): MidiSongRef = toMidiSongId()
}
