/*
 * Defines an immutable pbandk protobuf message that holds a list of MusicLibraryListState entries
 * and a 64-bit focusingListIndex. The companion builds its descriptor once, and decoding is handed
 * to decodeContainer.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class MusicLibraryTabState (
    val lists: List<MusicLibraryListState> = emptyList(),
    val focusingListIndex: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<MusicLibraryTabState> get() = Companion.descriptor

    /**
     * Computed on first access and then cached, which holds because the properties are vals and
     * the size cannot change.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<MusicLibraryTabState> {
        val defaultInstance: MusicLibraryTabState by lazy { MusicLibraryTabState() }

        override fun decodeWith(u: MessageDecoder): MusicLibraryTabState = decodeContainer(MusicLibraryTabState, u)

        override val descriptor: MessageDescriptor<MusicLibraryTabState> by lazy {
            // The capacity of 2 matches the two fields, which use wire numbers 4 and 5, and
            // focusingListIndex is encoded as Int64 to match its Long type.
            val fieldsList = ArrayList<FieldDescriptor<MusicLibraryTabState, *>>(2)
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "lists", number = 4, type = FieldDescriptor.Type.Repeated<MusicLibraryListState>(valueType = FieldDescriptor.Type.Message(messageCompanion = MusicLibraryListState.Companion)), jsonName = "lists", value = MusicLibraryTabState::lists))
            fieldsList.add(FieldDescriptor(messageDescriptor = this@Companion::descriptor, name = "focusing_list_index", number = 5, type = FieldDescriptor.Type.Primitive.Int64(), jsonName = "focusingListIndex", value = MusicLibraryTabState::focusingListIndex))
            MessageDescriptor(fullName = "MusicLibraryTabState", messageClass = MusicLibraryTabState::class, messageCompanion = this, fields = fieldsList)
        }

    }
}//MusicLibraryTabState
