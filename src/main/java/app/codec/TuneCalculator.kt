package app.codec

import app.settings5.frequencies
import kotlin.math.roundToLong

/**
 * Master tune: a frequency in Hz is sent as its position in [frequencies] (414.8 Hz is 0, 440.0 Hz
 * is 126).
 */
internal abstract class TuneCalculator {
    companion object {
        /**
         * Rounds to the nearest 0.2 Hz step, as the table asks, and keeps it within the table.
         */
        fun toCore(frequency: Double): Long =
            ((frequency - frequencies.first()) / 0.2).roundToLong().coerceIn(0L, frequencies.lastIndex.toLong())
    }
}
