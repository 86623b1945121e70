package app.audio

/** The id of a preset PDF (BralaNo) song: "PresetPDF-" and its name. */
data class PresetBralaNoId private constructor(val idString: String) {

    companion object {
        private const val PREFIX = "PresetPDF-"

        fun parseExact(exactly: String): PresetBralaNoId? =
            if (exactly.startsWith(PREFIX)) PresetBralaNoId(exactly) else null
    }

    /** The song as a [SongRef]; PDF songs have no level between. */
    val audioRef: SongRef
        get() = BralaNoRef.PresetPdfRef(this).songRef

    fun toSongRef(): SongRef = audioRef
}
