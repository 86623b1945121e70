/*
 * Defines an immutable protobuf message on the pbandk runtime that holds one string in field
 * number 1, plus any unknown fields kept from decoding. Equality, hashing and the cached encoded
 * size all come from those two values. The companion supplies a shared default instance, the
 * descriptor that generic encoding walks, and the decode entry point.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

public class AudioLyricDrawState(
    text: String = "",
    unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public val text: String = text

    override val unknownFields: Map<Int, UnknownField> = unknownFields

    /**
     * Two instances are equal only when both the text and the unknown-field maps match, so a
     * message decoded with an extra unrecognised tag differs from one decoded without it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioLyricDrawState) return false
        if (text != other.text) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same two values that equals compares, so equal messages always give equal
        // hashes.
        var result = text.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "AudioLyricDrawState(text=$text, unknownFields=$unknownFields)"

    override val descriptor: MessageDescriptor<AudioLyricDrawState>
        get() = Companion.descriptor

    // The encoded size is computed once by the default implementation and cached.
    private val protoSizeLazy: Lazy<Int> =
        lazy {
            // Caching is valid because text and unknownFields are vals fixed at construction, so
            // the size cannot change afterwards.
            super.protoSize
        }

    override val protoSize: Int
        get() = protoSizeLazy.value

    public companion object : Message.Companion<AudioLyricDrawState> {
        private val defaultInstanceLazy: Lazy<AudioLyricDrawState> = lazy { AudioLyricDrawState() }

        public val defaultInstance: AudioLyricDrawState by defaultInstanceLazy

        /**
         * Decoding is handed to decodeMetadata, with this companion passed as the target message
         * type.
         */
        override fun decodeWith(u: MessageDecoder): AudioLyricDrawState =
            decodeMetadata(AudioLyricDrawState, u)

        /**
         * The descriptor is built on first use. Each field entry points back through the reference
         * this::descriptor, which is not read while the list is being built.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<AudioLyricDrawState>> = lazy {
            MessageDescriptor(
                fullName = "AudioLyricDrawState",
                messageClass = AudioLyricDrawState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "text",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = AudioLyricDrawState::text,
                        jsonName = "text",
                    ),
                ),
            )
        }

        override val descriptor: MessageDescriptor<AudioLyricDrawState> by descriptorLazy
    }
}
