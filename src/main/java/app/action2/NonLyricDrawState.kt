/*
 * Wraps a single text string as a pbandk protobuf message, along with any unknown fields. The
 * companion's lazy descriptor maps the string to field 1, and equality, hashing and toString cover
 * both properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

class NonLyricDrawState(
    val text: String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
    ): Message {

    override val descriptor
        get() = Companion.descriptor

    override val protoSize: Int by lazy {
        super.protoSize
    }

    companion object : Message.Companion<NonLyricDrawState> {
        /**
         * This is created on first access, holding the default text and no unknown fields.
         */
        val defaultInstance by lazy { NonLyricDrawState() }

        /**
         * Decoding is delegated to decodeLabel, which gets this companion and the decoder.
         */
        override fun decodeWith(u: MessageDecoder) =
            decodeLabel(Companion, u)

        val descriptorLazy = lazy {
            MessageDescriptor(
                "NonLyricDrawState",
                NonLyricDrawState::class,
                this,
                listOf(
                    FieldDescriptor(Companion::descriptor, "text", 1,
                        FieldDescriptor.Type.Primitive.String(), NonLyricDrawState::text, false, "text"),
                )
            )
        }
        override val descriptor: MessageDescriptor<NonLyricDrawState>
            get() = descriptorLazy.value
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NonLyricDrawState) return false

        if (text != other.text) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * For text "a" with no unknown fields, "a".hashCode() is 97, and 31 * 97 + 0 gives 3007.
     */
    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "NonLyricDrawState(text=$text, unknownFields=$unknownFields)"
    }
}
