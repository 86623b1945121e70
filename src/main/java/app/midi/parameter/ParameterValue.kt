/*
 * Models a parameter value as either an empty marker or a sized unsigned integer, and serializes
 * it. The empty case always becomes the fixed pair [0x1, 0x0]. The integer case becomes its size
 * as one byte, followed by the value encoded by MIDI7bitEncoder for that size.
 */
package app.midi.parameter

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

sealed class ParameterValue {
    object EmptyValue : ParameterValue()
    /**
     * Equality and hashing use both size and value, so the same number with different sizes are
     * unequal.
     */
    class IntegerValue(val size: ULong, val value: ULong) : ParameterValue() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is IntegerValue) return false
            if (size != other.size) return false
            if (value != other.value) return false
            return true
        }

        override fun hashCode(): Int {
            var result = size.hashCode()
            result = 31 * result + value.hashCode()
            return result
        }

        override fun toString(): String {
            return "Integer(size=$size, value=$value)"
        }
    }

    fun toBytes(): List<UByte> {
        return when (this) {
            is EmptyValue -> listOf(0x1u, 0x0u)
            is IntegerValue -> {
                val encoder = MIDI7bitEncoder()
                // The size byte comes first, so a reader learns the length before the encoded
                // value.
                listOf(this.size.toUByte()) + encoder.encode(this.value, this.size)
            }
        }
    }
}
