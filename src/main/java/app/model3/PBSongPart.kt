/*
 * Enum type for song parts, matched purely by numeric value. Equality and hashing use only value,
 * so an unrecognized instance holding 1 equals SongPartLeft. fromValue scans the known entries and
 * wraps any other number in a new SongPartUnrecognized.
 */
package app.model3

import pbandk.Message

sealed class PBSongPart(override val value: Int, open val name: String? = null) : Message.Enum {
    override fun equals(other: Any?): Boolean {
        return other is PBSongPart && other.value == value
    }

    override fun hashCode(): Int = Integer.hashCode(value)

    override fun toString(): String = "PBSongPart.${name ?: "UNRECOGNIZED"}(value=$value)"

    object SongPartLeft : PBSongPart(1, "SONG_PART_LEFT")

    object SongPartBacking : PBSongPart(2, "SONG_PART_BACKING")

    object SongPartRight : PBSongPart(0, "SONG_PART_RIGHT")

    class SongPartUnrecognized(value: Int) : PBSongPart(value)

    companion object : Message.Enum.Companion<PBSongPart> {
        /**
         * For example, 2 gives SongPartBacking, while 7 gives SongPartUnrecognized(7), which
         * prints as PBSongPart.UNRECOGNIZED(value=7) because its name is null.
         */
        override fun fromValue(number: Int): PBSongPart = values.firstOrNull { it.value == number } ?: PBSongPart.SongPartUnrecognized(number)

        val values: List<PBSongPart> by lazy {
            listOf(SongPartRight, SongPartLeft, SongPartBacking)
        }

        // The names the song category's loader uses
        val Right: PBSongPart get() = SongPartRight
        val Left: PBSongPart get() = SongPartLeft
        val Backing: PBSongPart get() = SongPartBacking
    }
}
