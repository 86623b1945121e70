package app.audio

import app.di.UuidMaker

/** The id of a PDF (BralaNo) song the user imported: "UserPDF-" and a UUID. */
data class UserBralaNoId private constructor(val idString: String) {

    companion object {
        private const val PREFIX = "UserPDF-"

        fun parseExact(exactly: String): UserBralaNoId? =
            if (exactly.startsWith(PREFIX)) UserBralaNoId(exactly) else null

        fun parseOrNull(literal: String): UserBralaNoId? = parseExact(literal)

        /** A new id from a fresh UUID. */
        fun create(uuidMaker: UuidMaker): UserBralaNoId = UserBralaNoId(PREFIX + uuidMaker.generate())
    }

    /** The song as a [SongRef]; PDF songs have no level between. */
    val audioRef: SongRef
        get() = BralaNoRef.UserPdfRef(this).songRef

    fun toSongRef(): SongRef = audioRef
}
