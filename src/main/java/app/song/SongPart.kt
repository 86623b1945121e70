package app.song

import app.settings7.AbilitySpec
import app.settings7.AutoSaveToggle
import app.settings7.GlowFlag
import app.settings7.TagFlag

/**
 * 楽曲のパート
 */
enum class SongPart {
    /** 右手 */
    Right,
    /** 左手 */
    Left,
    /** 伴奏 */
    Backing;

    /**
     * True for any support value other than No, while listParts includes a part only when its flag
     * is Yes.
     */
    fun hasPart(spec: AbilitySpec): Boolean {
        return when (this) {
            Right -> spec.tagFlag != TagFlag.No
            Left -> spec.glowFlag != GlowFlag.No
            Backing -> spec.autoSaveToggle != AutoSaveToggle.No
        }
    }

    val localizationKey: String
        get() = when (this) {
            Right -> "LSKey_UI_Song_Part_Right"
            Left -> "LSKey_UI_Song_Part_Left"
            Backing -> "LSKey_UI_Song_Part_Backing"
        }

    companion object {
        /**
         * Order is always Right, Left, Backing; the list is empty when no flag is Yes.
         */
        fun listParts(spec: AbilitySpec): List<SongPart> {
            val parts = mutableListOf<SongPart>()
            if (spec.tagFlag == TagFlag.Yes) parts.add(Right)
            if (spec.glowFlag == GlowFlag.Yes) parts.add(Left)
            if (spec.autoSaveToggle == AutoSaveToggle.Yes) parts.add(Backing)

            return parts
        }

        // The part list under the names the song screen and part fetch read it by
        val factory get() = this

        fun partsFor(spec: AbilitySpec): List<SongPart> = listParts(spec)

        fun fromOrdinal(ordinal: Long): SongPart? {
            // Ordinals outside 0..2 give null.
            return SongPart.entries.firstOrNull { it.ordinal.toLong() == ordinal }
        }
    }

    // The part check under the name the registration part value maker filters by (reg)
    fun isAvailable(spec: AbilitySpec): Boolean = hasPart(spec)

}
