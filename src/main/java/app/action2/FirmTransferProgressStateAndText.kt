/*
 * Pairs an optional transfer progress state message with a text string as one immutable pbandk
 * message. The companion supplies a lazily built descriptor with two fields that map each property
 * to its field number and type. Decoding is delegated to decodeSecond on the companion, and
 * equality and hashing cover state, text and unknownFields together.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class FirmTransferProgressStateAndText(
    val state: FirmTransferProgressState? = null,
    val text: String = "",
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    override val descriptor: MessageDescriptor<FirmTransferProgressStateAndText> get() = Companion.descriptor
    /**
     * Cached after the first computation; this holds because state, text and unknownFields are all
     * vals and never change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirmTransferProgressStateAndText) return false
        if (state != other.state) return false
        if (text != other.text) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    /**
     * Folds the fields in declaration order with 31 as the multiplier. With null state, a text
     * hash of h and no unknown fields, the result is (0 * 31 + h) * 31 + 0 = 31h.
     */
    override fun hashCode(): Int = ((state?.hashCode() ?: 0) * 31 + text.hashCode()) * 31 + unknownFields.hashCode()
    override fun toString() = "FirmTransferProgressStateAndText(state=$state, text=$text, unknownFields=$unknownFields)"
    companion object : Message.Companion<FirmTransferProgressStateAndText> {
        /**
         * Created on first use with null state, default text and no unknown fields.
         */
        val defaultInstance: FirmTransferProgressStateAndText by lazy { FirmTransferProgressStateAndText() }
        override fun decodeWith(u: MessageDecoder): FirmTransferProgressStateAndText = this.decodeSecond(u)
        override val descriptor: MessageDescriptor<FirmTransferProgressStateAndText> by lazy {
            MessageDescriptor(
                fullName = "FirmTransferProgressStateAndText",
                messageClass = FirmTransferProgressStateAndText::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<FirmTransferProgressStateAndText, *>>(2).apply {
                    // state is a nullable message field numbered 134_867, while text below is a
                    // non-null primitive string; both map directly to their properties and are not
                    // oneof members.
                    add(FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "state",
                        number = 134_867,
                        type = FieldDescriptor.Type.Message(FirmTransferProgressState),
                        value = FirmTransferProgressStateAndText::state,
                        jsonName = "state"
                        )
                        )
                    add(FieldDescriptor(
                        messageDescriptor = Companion::descriptor,
                        name = "text",
                        number = 286_544,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = FirmTransferProgressStateAndText::text,
                        jsonName = "text"
                        )
                        )
                    }
                )
        }
    }
}
