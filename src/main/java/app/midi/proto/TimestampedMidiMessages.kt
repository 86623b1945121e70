/*
 * Wraps an ordered list of TimestampedMidiMessage as one pbandk message whose only field, number
 * 1, is repeated. Decoding goes through the companion's decodeWith to parseTimestampedMessages,
 * which collects the decoded elements into the list. Each element is handled as the nested message
 * type named in the descriptor. Equality, hashing and the cached size follow the same pattern as
 * the element class.
 */
package app.midi.proto

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class TimestampedMidiMessages(
    public val messages: List<TimestampedMidiMessage> = emptyList(),
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<TimestampedMidiMessages>
        get() = TimestampedMidiMessages.descriptor

    // The encoded size is computed once, on first access
    private val protoSizeLazy by lazy { super.protoSize }

    override val protoSize: Int
        get() = protoSizeLazy

    /**
     * List equality compares elements in order through TimestampedMidiMessage.equals, so the same
     * messages in another order are not equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other ||
            other is TimestampedMidiMessages &&
            messages == other.messages &&
            unknownFields == other.unknownFields

    /**
     * Combines the list hash with the unknown-field hash by a factor of 31, matching the two
     * properties equals checks.
     */
    override fun hashCode(): Int {
        var result = messages.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "PBTimestampedMIDIMessages(messages=$messages, unknownFields=$unknownFields)"
    }

    public companion object : Message.Companion<TimestampedMidiMessages> {
        override fun decodeWith(u: MessageDecoder): TimestampedMidiMessages =
            MessageDecoders.decodeTimestampedMessages(this, u)

        /**
         * This is built on first access; the field descriptor below refers back to it by property
         * reference, not by value.
         */
        public override val descriptor: MessageDescriptor<TimestampedMidiMessages> by lazy(DescriptorFactory)

        private val defaultInstance: TimestampedMidiMessages by lazy(DefaultInstanceFactory)
    }

    private object DefaultInstanceFactory : () -> TimestampedMidiMessages {
        override fun invoke(): TimestampedMidiMessages = TimestampedMidiMessages()
    }

    private object DescriptorFactory : () -> MessageDescriptor<TimestampedMidiMessages> {
        override fun invoke(): MessageDescriptor<TimestampedMidiMessages> =
            MessageDescriptor(
                "PBTimestampedMIDIMessages",
                TimestampedMidiMessages::class,
                TimestampedMidiMessages.Companion,
                buildList<FieldDescriptor<TimestampedMidiMessages, *>> {
                    // Declaring field 1 as Repeated of a Message type names
                    // TimestampedMidiMessage.Companion as the element type. That matches the
                    // Sequence of TimestampedMidiMessage that parseTimestampedMessages casts each
                    // piece of field 1 to.
                    add(
                        FieldDescriptor(
                            TimestampedMidiMessages.Companion::descriptor,
                            "messages",
                            1,
                            FieldDescriptor.Type.Repeated<TimestampedMidiMessage>(
                                FieldDescriptor.Type.Message(TimestampedMidiMessage.Companion),
                            ),
                            TimestampedMidiMessages::messages,
                            jsonName = "messages",
                        ),
                    )
                },
            )
    }
}
