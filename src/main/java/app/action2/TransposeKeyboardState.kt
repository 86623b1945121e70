/*
 * Defines an immutable protobuf message, built on pbandk, holding a transpose keyboard's display
 * size, selected note, enabled key range, enabled flag and optional tap actions. The companion
 * object supplies the field descriptor table, which maps each property to its wire tag and type.
 * It decodes incoming bytes by handing the decoder to readTimingConfig. Every instance reports
 * that same shared descriptor and caches its encoded size after the first request.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so TransposeKeyboardState() gives the all-zero message: enums
 * from value 0, numbers 0, flags false, both actions null and no unknown fields. As a data class,
 * its equality and copy include unknownFields too.
 */
data class TransposeKeyboardState(
    val type: TransposeKeyboardType = TransposeKeyboardType.fromValue(0),
    val width: Double = 0.0,
    val height: Double = 0.0,
    val noteChanged: ActionType = ActionType.fromValue(0),
    val doubleTapAction: SPAction? = null,
    val longPressAction: SPAction? = null,
    val selectedNote: Long = 0L,
    val highlightSelectedKey: Boolean = false,
    val enabledRangeStart: Long = 0L,
    val enabledRangeEnd: Long = 0L,
    val isEnabled: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    // The transpose keyboard under the names the control center rows build it by: the selected
    // note and the enabled range of keys
    constructor(type: TransposeKeyboardType, value: Long, bendRange: Long, maxPianoKeyNumber: Long, transposeEnabled: Boolean) :
        this(type = type, selectedNote = value, enabledRangeStart = bendRange, enabledRangeEnd = maxPianoKeyNumber, isEnabled = transposeEnabled)

    companion object : Message.Companion<TransposeKeyboardState> {

        // The all-default message, created only on first access.
        private val defaultInstanceLazy = lazy { TransposeKeyboardState() }

        private val descriptorLazy = lazy {
            // Each entry pairs the proto field name and tag number with its wire type, the
            // property read when encoding, and the JSON name. The tags, not the property order,
            // fix the encoded layout, so changing a tag breaks compatibility with data that is
            // already encoded.
            MessageDescriptor("TransposeKeyboardState", TransposeKeyboardState::class, this, arrayListOf(
                FieldDescriptor(this::descriptor, "type", 1, FieldDescriptor.Type.Enum(TransposeKeyboardType), TransposeKeyboardState::type, false, "type"),
                FieldDescriptor(this::descriptor, "width", 2, FieldDescriptor.Type.Primitive.Double(), TransposeKeyboardState::width, false, "width"),
                FieldDescriptor(this::descriptor, "height", 3, FieldDescriptor.Type.Primitive.Double(), TransposeKeyboardState::height, false, "height"),
                FieldDescriptor(this::descriptor, "note_changed", 4, FieldDescriptor.Type.Enum(ActionType), TransposeKeyboardState::noteChanged, false, "noteChanged"),
                FieldDescriptor(this::descriptor, "double_tap_action", 5, FieldDescriptor.Type.Message(SPAction), TransposeKeyboardState::doubleTapAction, false, "doubleTapAction"),
                FieldDescriptor(this::descriptor, "long_press_action", 6, FieldDescriptor.Type.Message(SPAction), TransposeKeyboardState::longPressAction, false, "longPressAction"),
                FieldDescriptor(this::descriptor, "selected_note", 7, FieldDescriptor.Type.Primitive.Int64(), TransposeKeyboardState::selectedNote, false, "selectedNote"),
                FieldDescriptor(this::descriptor, "highlight_selected_key", 8, FieldDescriptor.Type.Primitive.Bool(), TransposeKeyboardState::highlightSelectedKey, false, "highlightSelectedKey"),
                FieldDescriptor(this::descriptor, "enabled_range_start", 9, FieldDescriptor.Type.Primitive.Int64(), TransposeKeyboardState::enabledRangeStart, false, "enabledRangeStart"),
                FieldDescriptor(this::descriptor, "enabled_range_end", 10, FieldDescriptor.Type.Primitive.Int64(), TransposeKeyboardState::enabledRangeEnd, false, "enabledRangeEnd"),
                FieldDescriptor(this::descriptor, "is_enabled", 423978, FieldDescriptor.Type.Primitive.Bool(), TransposeKeyboardState::isEnabled, false, "isEnabled"),
            ))
        }

        // Built on first read from descriptorLazy, then shared.
        override val descriptor: MessageDescriptor<TransposeKeyboardState> by descriptorLazy
        // Decoding is handed to readTimingConfig, given this companion and the decoder, and its
        // result is returned as is.
        override fun decodeWith(u: MessageDecoder): TransposeKeyboardState = readTimingConfig(this, u)
    }

    /**
     * Instances carry no descriptor of their own; each returns the companion's single descriptor.
     */
    override val descriptor: MessageDescriptor<TransposeKeyboardState> get() = Companion.descriptor

    // Computed once on first access; the message is immutable.
    private val protoSizeLazy = lazy { super.protoSize }
    override val protoSize: Int by protoSizeLazy
}
