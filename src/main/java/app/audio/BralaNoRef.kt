package app.audio

/** A PDF (BralaNo) song: a preset one or one the user imported. */
sealed class BralaNoRef {

    abstract val idString: String

    data class PresetPdfRef(val songId: PresetBralaNoId) : BralaNoRef() {
        override val idString: String
            get() = songId.idString
    }

    data class UserPdfRef(val songId: UserBralaNoId) : BralaNoRef() {
        override val idString: String
            get() = songId.idString
    }

    /** The same song as a [SongRef]. */
    val songRef: SongRef
        get() = SongRef.BralaNoRef(this)

    fun toSongRef(): SongRef = songRef
}
