/*
 * Turns raw protobuf input into the two MIDI message types through pbandk's MessageDecoder. Each
 * parser keeps a local variable per known field and passes readMessage a callback that fills those
 * variables as fields are read; readMessage returns the fields it did not recognise, and the
 * parser then builds the immutable message from the variables and that map. The two internal entry
 * points are what the companions' decodeWith methods call.
 */
package app.midi.proto

import pbandk.ByteArr
import pbandk.ListWithSize
import pbandk.MessageDecoder
import pbandk.UnknownField

internal object MessageDecoders {
    internal fun decodeTimestampedMessage(
        companion: TimestampedMidiMessage.Companion,
        decoder: MessageDecoder,
    ): TimestampedMidiMessage = parseTimestampedMessage(companion, decoder)

    internal fun decodeTimestampedMessages(
        companion: TimestampedMidiMessages.Companion,
        decoder: MessageDecoder,
    ): TimestampedMidiMessages = parseTimestampedMessages(companion, decoder)

    private fun parseTimestampedMessage(
        companion: TimestampedMidiMessage.Companion,
        decoder: MessageDecoder,
    ): TimestampedMidiMessage {
        // These start at the proto3 defaults, so a field missing from the input leaves the same
        // value the constructor would use.
        var messageData: ByteArr = ByteArr.empty
        var timing: Double = 0.0
        // The callback runs once per field it is handed; if field 1 or 2 occurs more than once,
        // the last value assigned wins.
        val unknownFields: Map<Int, UnknownField> = decoder.readMessage(companion) { fieldNumber, fieldValue ->
            when (fieldNumber) {
                1 -> messageData = fieldValue as ByteArr
                2 -> timing = fieldValue as Double
            }
        }
        return TimestampedMidiMessage(messageData = messageData, timing = timing, unknownFields = unknownFields)
    }

    private fun parseTimestampedMessages(
        companion: TimestampedMidiMessages.Companion,
        decoder: MessageDecoder,
    ): TimestampedMidiMessages {
        // Stays null until the first field 1 arrives, so an input with no messages passes null to
        // fixed.
        var messages: ListWithSize.Builder<TimestampedMidiMessage>? = null
        val unknownFields: Map<Int, UnknownField> = decoder.readMessage(companion) { fieldNumber, fieldValue ->
            when (fieldNumber) {
                // Field 1 may be delivered in several pieces, each as a sequence. All of them go
                // into one builder, created on first use, so elements keep their input order
                // across pieces.
                1 -> (messages ?: ListWithSize.Builder<TimestampedMidiMessage>().also {
                        messages = it
                    }).addAll(fieldValue as Sequence<TimestampedMidiMessage>)
            }
        }
        return TimestampedMidiMessages(messages = ListWithSize.Builder.fixed(messages), unknownFields = unknownFields)
    }
}
