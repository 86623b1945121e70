/*
 * Defines an immutable pbandk protobuf message with two lists of ImageKey enum values, one per
 * orientation, a 64-bit page index, and the unknown fields kept from decoding. The descriptor
 * declares both lists as packed repeated enums. Equality, hashing and the cached size use all four
 * properties, and decoding goes through decodeSlidePicturesState with this companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

public class SlidePicturesState(
    imageKeysLandscape: List<ImageKey> = emptyList(),
    imageKeysPortrait: List<ImageKey> = emptyList(),
    pageIndex: Long = 0L,
    unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    public val imageKeysLandscape: List<ImageKey> = imageKeysLandscape

    public val imageKeysPortrait: List<ImageKey> = imageKeysPortrait

    /**
     * Holds a Long to match the Int64 wire type. Its default of 0 is also the proto3 default, so
     * an unset index cannot be told apart from page zero.
     */
    public val pageIndex: Long = pageIndex

    override val unknownFields: Map<Int, UnknownField> = unknownFields

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlidePicturesState) return false
        // List equality depends on order, so the same keys in a different order make two messages
        // unequal.
        if (imageKeysLandscape != other.imageKeysLandscape) return false
        if (imageKeysPortrait != other.imageKeysPortrait) return false
        if (pageIndex != other.pageIndex) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash combines the fields in the same order that equals checks them. Each step
        // multiplies the running value by 31 before adding the next hash.
        var result = imageKeysLandscape.hashCode()
        result = 31 * result + imageKeysPortrait.hashCode()
        result = 31 * result + pageIndex.hashCode()
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "SlidePicturesState(imageKeysLandscape=$imageKeysLandscape, imageKeysPortrait=$imageKeysPortrait, pageIndex=$pageIndex, unknownFields=$unknownFields)"

    override val descriptor: MessageDescriptor<SlidePicturesState>
        get() = Companion.descriptor

    // The encoded size is computed once by the default implementation and cached.
    private val protoSizeLazy: Lazy<Int> =
        lazy {
            super.protoSize
        }

    override val protoSize: Int
        get() = protoSizeLazy.value

    public companion object : Message.Companion<SlidePicturesState> {
        private val defaultInstanceLazy: Lazy<SlidePicturesState> = lazy { SlidePicturesState() }

        public val defaultInstance: SlidePicturesState by defaultInstanceLazy

        override fun decodeWith(u: MessageDecoder): SlidePicturesState = decodeSlidePicturesState(this, u)

        /**
         * The fields are listed by ascending field number, not in constructor order. Each field is
         * identified on the wire only by its number.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<SlidePicturesState>> = lazy {
            MessageDescriptor(
                fullName = "SlidePicturesState",
                messageClass = SlidePicturesState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "page_index",
                        number = 195_326,
                        type = FieldDescriptor.Type.Primitive.Int64(),
                        value = SlidePicturesState::pageIndex,
                        jsonName = "pageIndex",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "image_keys_portrait",
                        number = 349_678,
                        type = FieldDescriptor.Type.Repeated<ImageKey>(
                            valueType = FieldDescriptor.Type.Enum(
                                enumCompanion = ImageKey.Companion,
                            ),
                            packed = true,
                        ),
                        value = SlidePicturesState::imageKeysPortrait,
                        jsonName = "imageKeysPortrait",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "image_keys_landscape",
                        number = 718_366,
                        type = FieldDescriptor.Type.Repeated<ImageKey>(
                            valueType = FieldDescriptor.Type.Enum(
                                enumCompanion = ImageKey.Companion,
                            ),
                            packed = true,
                        ),
                        value = SlidePicturesState::imageKeysLandscape,
                        jsonName = "imageKeysLandscape",
                    ),
                ),
            )
        }

        override val descriptor: MessageDescriptor<SlidePicturesState> by descriptorLazy
    }
}
