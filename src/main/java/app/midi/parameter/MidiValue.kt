/*
 * Models the kinds of value a MIDI parameter can hold, and toBytes turns any of them into the byte
 * list to send. Empty values give no bytes and strings give their stored bytes as they are.
 * Integers and integer arrays are encoded by MIDI7bitEncoder at their given size.
 */
package app.midi.parameter

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

sealed class MidiValue {

    data class BooleanValue(
        val boolValue: Boolean
    ) : MidiValue() {
        override fun toString(): String = "Boolean(boolValue=$boolValue)"
    }

    data class IntegerValue(
        val size: ULong,
        val value: ULong
    ) : MidiValue() {
        override fun toString(): String = "Integer(size=$size, value=$value)"
    }

    data class IntegerArrayValue(
        val elementSize: ULong,
        val array: List<ULong>
    ) : MidiValue() {
        override fun toString(): String = "IntegerArray(elementSize=$elementSize, array=$array)"
    }

    object EmptyValue : MidiValue()

    data class StringValue(
        val data: List<UByte>
    ) : MidiValue() {
        override fun toString(): String = "String(data=$data)"
    }

    fun toBytes(): List<UByte> {
        val encoder = MIDI7bitEncoder()
        return when (this) {
            is BooleanValue -> {
                // a boolean is sent as a single raw byte, not 7-bit encoded
                val intValue = if (this.boolValue) 1 else 0
                listOf(intValue.toUByte())
            }
            is EmptyValue -> emptyList()
            is IntegerArrayValue -> {
                val bytesList = mutableListOf<UByte>()
                for (value in this.array) {
                    // Every element is encoded at the same elementSize, and the results are
                    // appended in list order, so the output is the elements joined end to end. An
                    // empty array yields an empty list.
                    val encodedInt = encoder.encode(value, this.elementSize)
                    bytesList.addAll(encodedInt)
                }
                bytesList
            }
            is IntegerValue -> encoder.encode(this.value, this.size)
            is StringValue -> this.data
        }
    }
}
