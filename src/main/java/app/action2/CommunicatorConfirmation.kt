/*
 * Defines an immutable protobuf message for the pbandk runtime with four string fields: a title, a
 * body, and the texts for the confirmed and declined choices. The companion builds one shared
 * descriptor that maps field numbers 1 to 4 to the properties. It hands decoding to
 * CommunicatorDecoders.decodeAddressText, so both encoding and reading go through that one lazily
 * built descriptor.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every field defaults to the empty string, the proto3 default, so a message with nothing set
 * equals CommunicatorConfirmation(). unknownFields holds entries keyed by field number for fields
 * this descriptor does not list.
 */
data class CommunicatorConfirmation(
    val title: String = "",
    val body: String = "",
    val confirmedText: String = "",
    val declinedText: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    /**
     * Returns the companion's descriptor, so all instances share one object instead of each
     * building its own field list.
     */
    override val descriptor: MessageDescriptor<CommunicatorConfirmation>
        get() = CommunicatorConfirmation.descriptor

    /**
     * Computed by the pbandk default on first read and then cached. Caching holds because every
     * property is a val, so the size cannot change after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<CommunicatorConfirmation> {
        private val defaultInstance by lazy { CommunicatorConfirmation() }

        /**
         * Each FieldDescriptor gets this::descriptor as a property reference, not its value,
         * because the lazy descriptor is still being built while this list is made.
         */
        override val descriptor: MessageDescriptor<CommunicatorConfirmation> by lazy {
            MessageDescriptor(
                "CommunicatorConfirmation",
                CommunicatorConfirmation::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "title",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = CommunicatorConfirmation::title,
                        jsonName = "title"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "body",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = CommunicatorConfirmation::body,
                        jsonName = "body"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "confirmed_text",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = CommunicatorConfirmation::confirmedText,
                        jsonName = "confirmedText"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "declined_text",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = CommunicatorConfirmation::declinedText,
                        jsonName = "declinedText"
                    )
                )
            )
        }

        /**
         * Decoding is delegated to a shared helper, which is given this companion and the decoder.
         */
        override fun decodeWith(u: MessageDecoder): CommunicatorConfirmation =
            CommunicatorDecoders.decodeAddressText(this, u)
    }
}
