/*
 * Holds a range of doubles whose contains test includes the start and excludes the end. Equality
 * and hashing treat every empty range as one value, and the companion builds half-open ranges by
 * pulling the end in by a tiny epsilon.
 */
package app.util

import java.nio.ByteBuffer
import java.nio.ByteOrder

class DoubleRange(
    override val start: Double,
    override val endInclusive: Double
) : ClosedRange<Double> {

    // The end bound is treated as exclusive.
    override fun contains(value: Double): Boolean = start <= value && value < endInclusive

    val endExclusive: Double
        get() = endInclusive + Double.doubleEpsilon

    fun containsDouble(value: Double): Boolean = contains(value)

    // Raw IEEE 754 bits of the value, read back through a little-endian buffer.
    fun Double.toLittleEndianBits(): Long {
        val buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN)
        buffer.asDoubleBuffer().put(this)
        return buffer.asLongBuffer().get()
    }

    /**
     * Any two empty ranges are equal whatever their bounds, so DoubleRange(3.0, 1.0) equals EMPTY.
     */
    override fun equals(other: Any?): Boolean = other is DoubleRange && (isEmpty() && other.isEmpty() || start == other.start && endInclusive == other.endInclusive)

    /**
     * Empty ranges all hash to -1 to agree with equals; other ranges combine the raw bit patterns
     * of both bounds.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.toLittleEndianBits().hashCode() + endInclusive.toLittleEndianBits().hashCode()

    companion object {
        val EMPTY = DoubleRange(1.0, 0.0)

        fun rangeUntil(start: Double, endExclusive: Double): DoubleRange =
            DoubleRange(start, endExclusive - Double.doubleEpsilon)
    }
}
