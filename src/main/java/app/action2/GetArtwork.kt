/*
 * GetArtwork is a pbandk protobuf message with two 64-bit fields, type and id, plus any unknown
 * fields kept from decoding. Equality, hashing and toString all cover those three properties. The
 * encoded size and the descriptor are each computed lazily on first use. Decoding is handed to
 * decodeLongPair.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Both fields default to 0, so GetArtwork() is the empty message used for DefaultInstance.
 */
class GetArtwork(val type: Long = 0L, val id: Long = 0L, override val unknownFields: Map<Int, UnknownField> = emptyMap()) : Message {
    // Encoded size is computed once and cached
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetArtwork) return false
        if (type != other.type) return false
        if (id != other.id) return false
        // Unknown fields take part in equality, so messages with matching type and id but
        // different retained unknown fields are unequal.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three properties as equals with the 31-multiplier pattern, so equal
        // messages hash alike.
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetArtwork(type=$type, id=$id, unknownFields=$unknownFields)"
    }

    override val descriptor: MessageDescriptor<GetArtwork>
        get() = Companion.descriptor

    companion object : Message.Companion<GetArtwork> {
        override fun decodeWith(u: MessageDecoder): GetArtwork {
            return this.decodeLongPair(u)
        }

        private val DescriptorLazy: Lazy<MessageDescriptor<GetArtwork>> = lazy {
            // Both fields are Kotlin Long, yet type is encoded as signed Int64 (field 1) and id as
            // UInt64 (field 2).
            MessageDescriptor(
                "GetArtwork",
                GetArtwork::class,
                Companion,
                listOf(
                    FieldDescriptor(
                        Companion::descriptor,
                        "type",
                        1,
                        FieldDescriptor.Type.Primitive.Int64(),
                        GetArtwork::type,
                        jsonName = "type"
                    ),
                    FieldDescriptor(
                        Companion::descriptor,
                        "id",
                        2,
                        FieldDescriptor.Type.Primitive.UInt64(),
                        GetArtwork::id,
                        jsonName = "id"
                    )
                )
            )
        }

        /**
         * Built once on first access and shared by every instance through the instance descriptor
         * getter.
         */
        override val descriptor: MessageDescriptor<GetArtwork>
            get() = DescriptorLazy.value

        private val DefaultInstance: Lazy<GetArtwork> = lazy { GetArtwork() }
    }
}
