package app.settings5

import app.settings7.BarCount

/**
 * Only 8 maps to _8Bars. 4 and every other value, such as 0 or 16, give _4Bars.
 */
fun BarCount.Companion.barStyleFor(l: Long): BarCount {
    return when (l) {
        4L -> BarCount._4Bars
        8L -> BarCount._8Bars
        else -> BarCount._4Bars
    }
}

/**
 * The same mapping for callers that hand the companion in as an argument.
 */
object PatternBars {
    fun barStyleFor(companion: BarCount.Companion, l: Long): BarCount = companion.barStyleFor(l)
}
