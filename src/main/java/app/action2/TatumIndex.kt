/*
 * Wraps a single 64-bit index as an immutable pbandk message, plus unknown fields kept from
 * decoding. The companion decodes through decodeVersion and exposes a default instance and a
 * lazily built descriptor with one Int64 field numbered 1.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * index defaults to 0, which is also the default instance's value.
 */
class TatumIndex(
    val index: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * The encoded size is computed once on first read and reused.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TatumIndex) return false
        if (index != other.index) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * For index 5 with no unknown fields, the Long hash of 5 is 5 and an empty map hashes to 0, so
     * the result is 31*5+0=155.
     */
    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String = "TatumIndex(index=$index, unknownFields=$unknownFields)"

    override val descriptor: MessageDescriptor<TatumIndex> get() = Companion.descriptor

    companion object Companion : Message.Companion<TatumIndex> {
        /**
         * Decoding is delegated to decodeVersion, which receives this companion along with the
         * decoder.
         */
        override fun decodeWith(u: MessageDecoder): TatumIndex = decodeVersion(this, u)

        val defaultInstance: TatumIndex by lazy { TatumIndex() }

        override val descriptor: MessageDescriptor<TatumIndex> by lazy {
            MessageDescriptor(
                fullName = "TatumIndex",
                messageClass = TatumIndex::class,
                messageCompanion = this,
                fields =
                    listOf(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "index",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Int64(),
                            value = TatumIndex::index,
                            oneofMember = false,
                            jsonName = "index",
                        ),
                    ),
            )
        }
    }
}
