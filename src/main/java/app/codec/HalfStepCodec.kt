/*
 * Encodes a level as level×2+64 (1.5 → 67) and decodes it back; toLong truncates values between
 * half steps.
 */
package app.codec

internal abstract class HalfStepCodec {
    companion object {
        fun fromLevel(level: Double): Long = (level * 2).toLong() + 64

        fun toLevel(value: Long): Double = (value - 64) / 2.0
    }
}
