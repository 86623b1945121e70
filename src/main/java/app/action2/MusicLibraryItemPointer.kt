/*
 * Addresses an item in a music library by tab number, list index and item index, encoded as a
 * pbandk protobuf message whose three int64 fields default to 0. The companion descriptor binds
 * fields 1 to 3 to those properties in constructor order, and decoding is handed to
 * decodeMusicLibraryItemPointer. The encoded size is cached on first use. Equality and hashing
 * cover all three indices plus unknown fields.
 */
package app.action2

import pbandk.MessageDescriptor

class MusicLibraryItemPointer(
    val tabNumber: Long = 0L,
    val listIndex: Long = 0L,
    val itemIndex: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : pbandk.Message {
    override val descriptor: MessageDescriptor<MusicLibraryItemPointer>
        get() = Companion.descriptor

    /**
     * Cached after the first read, which stays correct because the instance is immutable.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    override val protoSize: Int
        get() = protoSizeLazy.value

    /**
     * Reference identity returns true at once; otherwise the first differing field returns false.
     * Unknown fields count too, so two pointers with equal indices but different unknown fields
     * are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        else if (other !is MusicLibraryItemPointer) return false
        if (tabNumber != other.tabNumber) return false
        if (listIndex != other.listIndex) return false
        if (itemIndex != other.itemIndex) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    /**
     * Each step multiplies by 31 and adds the next hash. For indices 1, 2, 3 and no unknown fields
     * the result goes 1, then 33, then 1026, then 31806, since small non-negative Long values hash
     * to themselves and an empty map hashes to 0.
     */
    override fun hashCode(): Int {
        var result = tabNumber.hashCode()
        result = result * 31 + listIndex.hashCode()
        result = result * 31 + itemIndex.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }
    override fun toString(): String =
        "MusicLibraryItemPointer(tabNumber=$tabNumber, listIndex=$listIndex, itemIndex=$itemIndex, unknownFields=$unknownFields)"

    companion object : pbandk.Message.Companion<MusicLibraryItemPointer> {
        private val defaultInstanceLazy: Lazy<MusicLibraryItemPointer> = lazy { MusicLibraryItemPointer() }

        override fun decodeWith(u: pbandk.MessageDecoder): MusicLibraryItemPointer = decodeMusicLibraryItemPointer(u)

        override val descriptor: MessageDescriptor<MusicLibraryItemPointer>
            get() = descriptorLazy.value

        private val descriptorLazy: Lazy<MessageDescriptor<MusicLibraryItemPointer>> = lazy {
            MessageDescriptor(
                "MusicLibraryItemPointer",
                MusicLibraryItemPointer::class,
                this,
                listOf<pbandk.FieldDescriptor<MusicLibraryItemPointer, *>>(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tab_number",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                        value = MusicLibraryItemPointer::tabNumber,
                        jsonName = "tabNumber",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "list_index",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                        value = MusicLibraryItemPointer::listIndex,
                        jsonName = "listIndex",
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "item_index",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                        value = MusicLibraryItemPointer::itemIndex,
                        jsonName = "itemIndex",
                    )
                )
            )
        }
    }
}
