/*
 * Builds raw SysEx byte lists for parameter messages by joining fixed pieces in order. The pieces
 * are the fixed header, the command bytes, the address, the target bytes, and for change messages
 * a size field and the data bytes, then 0xF7. The class keeps no state besides the two fixed byte
 * lists and one 7-bit encoder, so calls can be made in any order. Null targets are replaced by
 * `EmptyValue`, while null data values are dropped.
 */
package app.midi.parameter

import com.dalratix.kotlinutilitylib.MIDI7bitEncoder

/**
 * Encoding section.
 */
class ParameterMessageEncoder {
    /**
     * Starts with 0xF0, the SysEx start byte. Every builder puts this whole list first.
     */
    private val header: List<UByte> = listOf(
        0xF0u,
        0x43u,
        0x73u,
        0x01u,
        0x52u,
        0x25u,
        0x26u
    )
    /**
     * 0xF7 is the SysEx end byte. Every builder appends it last.
     */
    private val footer = listOf<UByte>(0xF7u)
    /**
     * Used only to encode the data-size field in the two change builders.
     */
    private val encoder: MIDI7bitEncoder = MIDI7bitEncoder()

    fun buildParameterChange(
        command: ParameterAddress,
        target1: ParameterValue? = ParameterValue.EmptyValue,
        target2: ParameterValue? = ParameterValue.EmptyValue,
        data1: MidiValue? = MidiValue.EmptyValue,
        data2: MidiValue? = MidiValue.EmptyValue,
        data3: MidiValue? = MidiValue.EmptyValue,
        data4: MidiValue? = MidiValue.EmptyValue,
        data5: MidiValue? = MidiValue.EmptyValue
    ): List<UByte> {
        val commandBytes = ParameterCommand.ParameterChange.bytes
        val addressBytes = command.address
        val target1Bytes = (target1 ?: ParameterValue.EmptyValue).toBytes()
        val target2Bytes = (target2 ?: ParameterValue.EmptyValue).toBytes()
        // `listOfNotNull` drops null data arguments. The remaining values' bytes are joined in
        // order from `data1` to `data5`. Defaults are `EmptyValue` rather than null, so unpassed
        // defaults stay in the list.
        val dataBytes =
            listOfNotNull(data1, data2, data3, data4, data5).map { it.toBytes() }.flatten()
        // The size counts bytes after `toBytes`, not values. For example, `data1` giving 3 bytes
        // and `data2` giving 2 bytes makes the size 5. The size is encoded with width argument 2.
        val sizeBytes = encoder.encode(dataBytes.size.toULong(), 2u)
        return header + commandBytes + addressBytes + target1Bytes + target2Bytes + sizeBytes + dataBytes + footer
    }

    /**
     * Same assembly as `buildParameterChange`. Only the command bytes differ.
     */
    fun buildParameterChangeRequest(
        command: ParameterAddress,
        target1: ParameterValue? = ParameterValue.EmptyValue,
        target2: ParameterValue? = ParameterValue.EmptyValue,
        data1: MidiValue? = MidiValue.EmptyValue,
        data2: MidiValue? = MidiValue.EmptyValue,
        data3: MidiValue? = MidiValue.EmptyValue,
        data4: MidiValue? = MidiValue.EmptyValue,
        data5: MidiValue? = MidiValue.EmptyValue
    ): List<UByte> {
        val commandBytes = ParameterCommand.ParameterChangeRequest.bytes
        val addressBytes = command.address
        val target1Bytes = (target1 ?: ParameterValue.EmptyValue).toBytes()
        val target2Bytes = (target2 ?: ParameterValue.EmptyValue).toBytes()
        val dataBytes =
            listOfNotNull(data1, data2, data3, data4, data5).map { it.toBytes() }.flatten()
        val sizeBytes = encoder.encode(dataBytes.size.toULong(), 2u)
        return header + commandBytes + addressBytes + target1Bytes + target2Bytes + sizeBytes + dataBytes +footer
    }

    /**
     * Sends no size field and no data, only the address and the two targets.
     */
    fun buildParameterRequest(
        command: ParameterAddress,
        target1: ParameterValue? = ParameterValue.EmptyValue,
        target2: ParameterValue? = ParameterValue.EmptyValue
    ): List<UByte> {
        val commandBytes = ParameterCommand.ParameterRequest.bytes
        val addressBytes = command.address
        val target1Bytes = (target1 ?: ParameterValue.EmptyValue).toBytes()
        val target2Bytes = (target2 ?: ParameterValue.EmptyValue).toBytes()
        return header + commandBytes + addressBytes + target1Bytes + target2Bytes + footer
    }

    /**
     * Adds one flag byte after the address: 0x01 when enabled, 0x00 otherwise.
     */
    fun buildSetParameterChangeNotifyValidity(
        command: ParameterAddress,
        enabled: Boolean
    ): List<UByte> {
        return header + ParameterCommand.SetParameterChangeNotifyVaidity.bytes + command.address + listOf<UByte>(if (enabled) 0x1u else 0x0u) + footer
    }

    /**
     * Has no address, so the flag byte follows the command bytes directly.
     */
    fun buildSetParameterChangeNotifyValidityAll(
        enabled: Boolean
    ): List<UByte> {
        return header + ParameterCommand.SetParameterChangeNotifyValidityAll.bytes + listOf<UByte>(if (enabled) 0x1u else 0x0u) + footer
    }

    /**
     * Built like `buildParameterRequest`, with the reset-request command bytes in its place.
     */
    fun buildParameterResetRequest(
        command: ParameterAddress,
        target1: ParameterValue? = ParameterValue.EmptyValue,
        target2: ParameterValue? = ParameterValue.EmptyValue
    ): List<UByte> {
        return header + ParameterCommand.ParameterResetRequest.bytes + command.address + (target1 ?: ParameterValue.EmptyValue).toBytes() + (target2 ?: ParameterValue.EmptyValue).toBytes() + footer
    }
}
