/*
 * Defines a pbandk message that holds an optional start SPMusicalPosition and an optional end
 * SPMusicalPosition, plus any unrecognised fields. The companion lazily builds a descriptor that
 * gives both nested fields their wire numbers and JSON names. Decoding is handed to
 * RecordReaders2. The instance descriptor and the default instance both come from that companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class ChordSelectedState(
    val selectedStartPosition: SPMusicalPosition? = null,
    val selectedEndPosition: SPMusicalPosition? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
): Message {
    /**
     * The size is computed through the Message default on first access and then cached per
     * instance, which matches a data class whose properties are all vals.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<ChordSelectedState> get() = Companion.descriptor
    companion object : Message.Companion<ChordSelectedState> {
        /**
         * The default is the message with both positions null and no unknown fields, created only
         * when first requested.
         */
        val DEFAULT_INSTANCE: Lazy<ChordSelectedState> = lazy { ChordSelectedState() }
        /**
         * The list is built on the first read of descriptor. Each entry points back through
         * this@Companion::descriptor, which resolves to this same lazy value.
         */
        val DESCRIPTOR: Lazy<MessageDescriptor<ChordSelectedState>> = lazy {
            val fields = mutableListOf<FieldDescriptor<ChordSelectedState, *>>()
            // Both entries are nested messages typed through SPMusicalPosition.Companion. The end
            // position is listed before the start position.
            fields += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "selected_end_position",
                number = 660204,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = SPMusicalPosition.Companion
                ),
                value = ChordSelectedState::selectedEndPosition,
                jsonName = "selectedEndPosition"
            )
            fields += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "selected_start_position",
                number = 983225,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = SPMusicalPosition.Companion
                ),
                value = ChordSelectedState::selectedStartPosition,
                jsonName = "selectedStartPosition"
            )
            MessageDescriptor(
                fullName = "ChordSelectedState",
                messageClass = ChordSelectedState::class,
                messageCompanion = this@Companion,
                fields = fields,
            )
        }

        /**
         * Decoding passes this companion and the decoder to RecordReaders2.readChordSelectedState
         * rather than walking the descriptor here.
         */
        override fun decodeWith(u: MessageDecoder): ChordSelectedState = RecordReaders2.readChordSelectedState(this, u)
        override val descriptor: MessageDescriptor<ChordSelectedState> get() = DESCRIPTOR.value
    }
}
