package app.settings5

import app.settings7.WidthMode

/**
 * Values 0 to 3 map in order. Any other value, including negatives, falls back to Off.
 */
fun WidthMode.Companion.toReverbWidth(value: Long): WidthMode =
    when (value) {
        0L -> WidthMode.Off
        1L -> WidthMode.Narrow
        2L -> WidthMode.Medium
        3L -> WidthMode.Wide
        else -> WidthMode.Off
    }

/**
 * The same mapping for callers that hand the companion in as an argument.
 */
object ReverbWidthMapper {
    fun toReverbWidth(companion: WidthMode.Companion, value: Long): WidthMode = companion.toReverbWidth(value)
}
