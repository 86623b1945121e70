package app.audio


/** The id of a preset PDF (BralaNo) song: "PresetPDF-" and its name. */
data class PresetBralaNoId private constructor(val idString: String) {

    companion object {
        private const val PREFIX = "PresetPDF-"

        fun parseExact(exactly: String): PresetBralaNoId? =
            if (exactly.startsWith(PREFIX)) PresetBralaNoId(exactly) else null

        fun parseOrNull(literal: String): PresetBralaNoId? = parseExact(literal)

        fun parseOrThrow(literal: String): PresetBralaNoId =
            parseExact(literal) ?: throw AssertionError("ID の要件を満たしていません。 `$PREFIX` という prefix が必要です。")

        fun parse(literal: String): PresetBralaNoId = parseOrThrow(literal)

    }

    /** The song as a [SongRef]; PDF songs have no level between. */
    val audioRef: SongRef
        get() = BralaNoRef.PresetPdfRef(this).songRef

    fun toSongRef(): SongRef = audioRef
}
