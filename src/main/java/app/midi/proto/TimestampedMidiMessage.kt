/*
 * Holds one MIDI message as raw bytes plus a timing value, as an immutable pbandk message. The
 * companion exposes the descriptor, which DescriptorFactory builds on first use and which maps
 * field numbers 1 and 2 to messageData and timing. It also routes decodeWith to MessageDecoders.
 * Unknown fields are kept and take part in equals and hashCode.
 */
package app.midi.proto

import pbandk.ByteArr
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class TimestampedMidiMessage(
    public val messageData: ByteArr = ByteArr.empty,
    public val timing: Double = 0.0,
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<TimestampedMidiMessage>
        get() = TimestampedMidiMessage.descriptor

    // The encoded size is computed once, on first access
    private val protoSizeLazy by lazy { super.protoSize }

    override val protoSize: Int
        get() = protoSizeLazy

    /**
     * Timing is compared with compareTo rather than ==, so NaN equals NaN and 0.0 differs from
     * -0.0. This matches Double.hashCode in hashCode, where two messages with timing NaN get equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is TimestampedMidiMessage &&
            messageData == other.messageData &&
            timing.compareTo(other.timing) == 0 &&
            unknownFields == other.unknownFields

    /**
     * Folds the same three properties that equals compares, multiplying by 31 at each step, so
     * equal messages get equal hashes.
     */
    override fun hashCode(): Int {
        var result = messageData.hashCode()
        result = 31 * result + timing.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "PBTimestampedMIDIMessage(messageData=$messageData, timing=$timing, unknownFields=$unknownFields)"
    }

    public companion object : Message.Companion<TimestampedMidiMessage> {
        override fun decodeWith(u: MessageDecoder): TimestampedMidiMessage =
            MessageDecoders.decodeTimestampedMessage(this, u)

        /**
         * Each FieldDescriptor points back to this property through a property reference instead
         * of its value, so building the descriptor does not read itself.
         */
        public override val descriptor: MessageDescriptor<TimestampedMidiMessage> by lazy(DescriptorFactory)

        /**
         * An instance with every field at its default, created on first access.
         */
        private val defaultInstance: TimestampedMidiMessage by lazy(DefaultInstanceFactory)
    }

    private object DefaultInstanceFactory : () -> TimestampedMidiMessage {
        override fun invoke(): TimestampedMidiMessage = TimestampedMidiMessage()
    }

    private object DescriptorFactory : () -> MessageDescriptor<TimestampedMidiMessage> {
        /**
         * The numbers 1 and 2 here must match the when branches in parseTimestampedMessage, or
         * decoded values would go to the wrong property or into unknownFields.
         */
        override fun invoke(): MessageDescriptor<TimestampedMidiMessage> =
            MessageDescriptor(
                "PBTimestampedMIDIMessage",
                TimestampedMidiMessage::class,
                TimestampedMidiMessage.Companion,
                buildList<FieldDescriptor<TimestampedMidiMessage, *>> {
                    add(
                        FieldDescriptor(
                            TimestampedMidiMessage.Companion::descriptor,
                            "message_data",
                            1,
                            FieldDescriptor.Type.Primitive.Bytes(),
                            TimestampedMidiMessage::messageData,
                            jsonName = "messageData",
                        ),
                    )
                    add(
                        FieldDescriptor(
                            TimestampedMidiMessage.Companion::descriptor,
                            "timing",
                            2,
                            FieldDescriptor.Type.Primitive.Double(),
                            TimestampedMidiMessage::timing,
                            jsonName = "timing",
                        ),
                    )
                },
            )
    }
}
