/*
 * Holds a user song's id and MIDI flag as a value.
 */
package app.settings5

/**
 * V2 ユーザーソングレコード
 */
class UserSongRecord(
    private val id: String,
    private val isMidi: Boolean,
) {
    fun getId(): String = id

    fun isMidi(): Boolean = isMidi

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is UserSongRecord -> false
        this.id == other.id &&
            this.isMidi == other.isMidi -> true

        else -> false
    }

    /**
     * Uses the same two fields as equals, so equal records share a hash. For example, an id hash h
     * with isMidi true gives h * 31 + 1, wrapping on Int overflow.
     */
    override fun hashCode(): Int = id.hashCode() * 31 + (if (isMidi) 1 else 0)

    override fun toString(): String = "V2UserSong(id=$id, isMIDI=$isMidi)"
}
