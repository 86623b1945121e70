package app.math.core

import app.util.DoubleRange

/**
 * Limits an interpolated play position to the song and to the range being played.
 */
object Bounds {
    /**
     * The position kept within 0..duration and, when a range is given, within that range.
     */
    fun limit(position: Double, duration: Double, range: DoubleRange?): Double {
        var limited = minOf(maxOf(position, 0.0), maxOf(duration, 0.0))
        if (range != null && !range.isEmpty()) {
            limited = minOf(maxOf(limited, range.start), range.endInclusive)
        }
        return limited
    }
}
