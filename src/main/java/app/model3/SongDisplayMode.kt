/*
 * Maps the integer values of a song display mode to four named singleton objects and wraps any
 * other integer in an unrecognized instance, so the number is kept.
 */
package app.model3

import pbandk.Message

sealed class SongDisplayMode(override val value: Int, val label: String? = null) : Message.Enum {
    /**
     * Equality and hashing use only value, so two separately built unrecognized modes with value 9
     * are equal and hash alike.
     */
    override fun equals(other: Any?): Boolean =
        other is SongDisplayMode && other.value == value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "SongDisplayMode.${label ?: "UNRECOGNIZED"}(value=$value)"

    object ScoreMode : SongDisplayMode(0, "SongDisplayMode_SCORE")
    object ChordMode : SongDisplayMode(1, "SongDisplayMode_CHORD")
    object LyricMode : SongDisplayMode(2, "SongDisplayMode_LYRIC")
    object SettingMode : SongDisplayMode(3, "SongDisplayMode_SETTING")

    // Carries a value that none of the known modes has.
    class UnrecognizedDisplayMode(value: Int) : SongDisplayMode(value)

    companion object : Message.Enum.Companion<SongDisplayMode> {
        val values: List<SongDisplayMode> by lazy { listOf(ScoreMode, ChordMode, LyricMode, SettingMode) }
        override fun fromValue(value: Int): SongDisplayMode =
            values.find { it.value == value } ?: UnrecognizedDisplayMode(value)
    }
}
