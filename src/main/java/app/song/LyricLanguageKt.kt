/*
 * Converts LyricLanguage to the Long codes 0, 1 and 2 and back again. Any other code, such as 5 or
 * -1, reads as Auto.
 */
package app.song

import com.dalratix.kotlinsmfutilitylib.LyricLanguage

internal fun LyricLanguage.Companion.toLyricLanguage(value: Long): LyricLanguage {
    return when (value) {
        0L -> LyricLanguage.International
        1L -> LyricLanguage.Japanese
        else -> LyricLanguage.Auto
    }
}

internal fun LyricLanguage.toCode(): Long {
    return when (this) {
        LyricLanguage.International -> 0
        LyricLanguage.Japanese -> 1
        LyricLanguage.Auto -> 2
    }
}
