/*
 * Holds a three-field protobuf message for chord scrolling (a flag, a 64-bit row number and an
 * ActionType enum) that plugs into the pbandk runtime. The companion builds one shared
 * MessageDescriptor on first use, and every instance reports it as its own. Decoding goes through
 * RecordReaders2, which receives the companion. Encoding relies on the library's defaults, with
 * the size cached per instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults equal the proto3 zero values, so a message with none of these fields on the wire
 * decodes to ChordScrollState().
 */
data class ChordScrollState(
    val autoScrolling: Boolean = false,
    val rowNumberToScroll: Long = 0L,
    val setCurrentRowNumber: ActionType = ActionType.CONVERTER.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    
    /**
     * Delegates to the companion so all instances share one descriptor object.
     */
    override val descriptor: MessageDescriptor<ChordScrollState>
        get() = Companion.descriptor
    
    // Encoded size is computed once by the library's default implementation
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    
    override val protoSize: Int
        get() = protoSizeLazy.value
    
    companion object : Message.Companion<ChordScrollState> {
        private val defaultInstanceLazy: Lazy<ChordScrollState> = lazy { ChordScrollState() }
        
        override val descriptor: MessageDescriptor<ChordScrollState> get() = descriptorLazy.value
        
        private val descriptorLazy: Lazy<MessageDescriptor<ChordScrollState>> = lazy {
            // Field descriptors point back through this::descriptor, a reference that is read
            // later, so they can name the descriptor still being built.
            val fieldList = mutableListOf<FieldDescriptor<ChordScrollState, *>>()
            fieldList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "auto_scrolling",
                number = 194837,
                type = FieldDescriptor.Type.Primitive.Bool(),
                jsonName = "autoScrolling",
                value = ChordScrollState::autoScrolling
            ))
            fieldList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "row_number_to_scroll",
                number = 419673,
                type = pbandk.FieldDescriptor.Type.Primitive.Int64(),
                jsonName = "rowNumberToScroll",
                value = ChordScrollState::rowNumberToScroll
            ))
            fieldList.add(FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "set_current_row_number",
                number = 607153,
                type = FieldDescriptor.Type.Enum(ActionType.CONVERTER),
                jsonName = "setCurrentRowNumber",
                value = ChordScrollState::setCurrentRowNumber
            ))
            MessageDescriptor(
                fullName = "ChordScrollState",
                messageClass = ChordScrollState::class,
                messageCompanion = this,
                fields = fieldList
            )
        }
        
        /**
         * The companion itself is passed as the decoder context.
         */
        override fun decodeWith(u: MessageDecoder): ChordScrollState = RecordReaders2.decodeChordScrollState(this, u)
    }
}
