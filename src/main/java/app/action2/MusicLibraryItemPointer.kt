package app.action2

import app.model.MessageDescriptor

/**
 * All three positions default to 0, so a pointer with nothing set equals
 * MusicLibraryItemPointer().
 */
class MusicLibraryItemPointer(
    val tabNumber: Long = 0L,
    val listIndex: Long = 0L,
    val itemIndex: Long = 0L,
    override val unknownFields: Map<*, *> = emptyMap<Any?, Any>(),
) : si.f_2 {
    override val descriptor: MessageDescriptor
        get() = Companion.descriptor

    /**
     * Computed at most once per instance, on first read. This is valid only because every field is
     * a val.
     */
    private val protoSizeLazy: Lazy<Int> = lazy {
        super.protoSize
    }

    override val protoSize: Int
        get() = protoSizeLazy.value

    /**
     * unknownFields take part in equality, so two pointers with the same positions but different
     * unrecognized data are not equal.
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
     * Example: all fields 0 with an empty map give 0, since an empty Map hashes to 0. tabNumber 1
     * alone gives 1*31*31*31 = 29791.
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

    companion object : si.f_2.a_2<MusicLibraryItemPointer> {
        private val defaultInstanceLazy: Lazy<MusicLibraryItemPointer> = lazy { MusicLibraryItemPointer() }

        override fun decodeWith(u: si.g_2): MusicLibraryItemPointer = decodeMusicLibraryItemPointer(this, u)

        override val descriptor: MessageDescriptor
            get() = descriptorLazy.value

        private val descriptorLazy: Lazy<MessageDescriptor> = lazy {
            MessageDescriptor(
                "MusicLibraryItemPointer",
                MusicLibraryItemPointer::class,
                this,
                listOf<si.d_2<MusicLibraryItemPointer, *>>(
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tab_number",
                        number = 1,
                        fieldType = si.d_2.a_2.c_2.f_2(),
                        getter = MusicLibraryItemPointer::tabNumber,
                        jvmName = "tabNumber",
                    ),
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "list_index",
                        number = 2,
                        fieldType = si.d_2.a_2.c_2.f_2(),
                        getter = MusicLibraryItemPointer::listIndex,
                        jvmName = "listIndex",
                    ),
                    si.d_2(
                        messageDescriptor = this@Companion::descriptor,
                        name = "item_index",
                        number = 3,
                        fieldType = si.d_2.a_2.c_2.f_2(),
                        getter = MusicLibraryItemPointer::itemIndex,
                        jvmName = "itemIndex",
                    )
                )
            )
        }
    }
}
