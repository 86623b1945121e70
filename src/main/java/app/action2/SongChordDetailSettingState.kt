/*
 * Defines an immutable pbandk protobuf message that holds title and value strings, optional reset,
 * help and close buttons, and a repeated list of segmented-control cells. Each instance reads its
 * descriptor from the companion, which builds it once, and pbandk uses that descriptor's field
 * list to size, encode and decode the message. equals and hashCode cover the same seven
 * properties, unknownFields included, so two messages that differ only in unrecognised data are
 * unequal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SongChordDetailSettingState(
    val keyTitle: String = "",
    val keyValue: String = "",
    val keyReset: FramedTextButtonState? = null,
    val keyHelp: IconButtonState? = null,
    val keyCells: List<SegmentedControlCellState> = emptyList(),
    val closeButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<SongChordDetailSettingState>
        get() = COMPANION.descriptor

    /**
     * Computed on first access and reused afterwards instead of being recalculated on each call.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongChordDetailSettingState) return false
        if (this.keyTitle != other.keyTitle) return false
        if (this.keyValue != other.keyValue) return false
        if (this.keyReset != other.keyReset) return false
        if (this.keyHelp != other.keyHelp) return false
        // List equality compares element by element in order, so the same cells in a different
        // order make the messages unequal.
        if (this.keyCells != other.keyCells) return false
        if (this.closeButton != other.closeButton) return false
        if (this.unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * For a default instance the result is 961. Both empty strings and the three null buttons
     * contribute 0, and the empty keyCells list hashes to 1. That 1 becomes 31 after the
     * closeButton step and 961 after the final unknownFields step.
     */
    override fun hashCode(): Int {
        var result = keyTitle.hashCode()
        result = 31 * result + keyValue.hashCode()
        result = 31 * result + (keyReset?.hashCode() ?: 0)
        result = 31 * result + (keyHelp?.hashCode() ?: 0)
        result = 31 * result + keyCells.hashCode()
        result = 31 * result + (closeButton?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
      return "SongChordDetailSettingState(keyTitle=$keyTitle, keyValue=$keyValue, keyReset=$keyReset, keyHelp=$keyHelp, keyCells=$keyCells, closeButton=$closeButton, unknownFields=$unknownFields)"
    }

    companion object COMPANION : Message.Companion<SongChordDetailSettingState> {

        /**
         * Built once on first access, with every field at its default: empty strings, null buttons
         * and no cells.
         */
        val DEFAULT_INSTANCE by lazy { SongChordDetailSettingState() }

        override fun decodeWith(u: MessageDecoder): SongChordDetailSettingState = this.decodeGroup(u)

        override val descriptor: MessageDescriptor<SongChordDetailSettingState> by lazy {
            // Capacity 6 matches the six fields added. They are added in ascending order of their
            // numeric argument, not in constructor order, and each refers back through
            // COMPANION::descriptor as a reference rather than a value read now.
            MessageDescriptor("SongChordDetailSettingState", SongChordDetailSettingState::class, COMPANION, ArrayList<FieldDescriptor<SongChordDetailSettingState, *>>(6).apply {
                add(FieldDescriptor(COMPANION::descriptor, "close_button", 244359, FieldDescriptor.Type.Message(FramedTextButtonState.Companion), SongChordDetailSettingState::closeButton, false, "closeButton"))
                add(FieldDescriptor(COMPANION::descriptor, "key_value", 335812, FieldDescriptor.Type.Primitive.String(), SongChordDetailSettingState::keyValue, false, "keyValue"))
                add(FieldDescriptor(COMPANION::descriptor, "key_reset", 341688, FieldDescriptor.Type.Message(FramedTextButtonState.Companion), SongChordDetailSettingState::keyReset, false, "keyReset"))
                add(FieldDescriptor(COMPANION::descriptor, "key_title", 361094, FieldDescriptor.Type.Primitive.String(), SongChordDetailSettingState::keyTitle, false, "keyTitle"))
                add(FieldDescriptor(COMPANION::descriptor, "key_help", 392325, FieldDescriptor.Type.Message(IconButtonState.Companion), SongChordDetailSettingState::keyHelp, false, "keyHelp"))
                // Declared Repeated over a message type, so keyCells holds zero or more cells and
                // defaults to an empty list.
                add(FieldDescriptor(COMPANION::descriptor, "key_cells", 640821, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SegmentedControlCellState.Companion)), SongChordDetailSettingState::keyCells, false, "keyCells"))
            })
        }
    }
}
