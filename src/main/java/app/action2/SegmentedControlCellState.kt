/*
 * Immutable protobuf message, built on the pbandk runtime, for one cell of a segmented control. It
 * holds a title, enabled, selected and inactive flags, an optional SPAction, and any unknown
 * fields kept from decoding. The companion's lazily built descriptor ties each property to a field
 * number and wire type, and pbandk's default size computation reads it. Decoding is handed to
 * StateDecoders. equals and hashCode walk the same six properties in the same order, so equal
 * cells always hash alike.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so SegmentedControlCellState() gives the empty cell that
 * defaultInstance holds.
 */
class SegmentedControlCellState(
    val title: String = "",
    val isEnabled: Boolean = false,
    val isSelected: Boolean = false,
    val action: SPAction? = null,
    val isInactive: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message
{
    /** The song setting sections' names; isHighlighted marks the cell as the inactive one does. */
    constructor(label: String, isActive: Boolean, isSelected: Boolean, action: SPAction?) : this(label, isActive, isSelected, action, false, emptyMap())
    // Arguments are positional: label, isActive and isHighlighted fill title, isEnabled and
    // isInactive, and unknownFields is always empty, so cells built through either overload never
    // carry unknown fields.
    constructor(label: String, isActive: Boolean, isSelected: Boolean, action: SPAction?, isHighlighted: Boolean) :
        this(label, isActive, isSelected, action, isHighlighted, emptyMap())
    // Computed on first access and then reused for every later call, since all properties are
    // read-only vals.
    override val protoSize by lazy { super.protoSize }
    override val descriptor get() = Companion.descriptor
    // Checks identity first, then type, then each field; action goes through SPAction's own
    // equals, and two null actions count as equal.
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is SegmentedControlCellState) return false
        if (title != other.title) return false
        if (isEnabled != other.isEnabled) return false
        if (isSelected != other.isSelected) return false
        if (action != other.action) return false
        if (isInactive != other.isInactive) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    // Booleans contribute 1 or 0 to the hash
    override fun hashCode(): Int
    {
        // Each step multiplies the running total by 31 and adds the next field's hash, and Int
        // overflow wraps silently. With an empty title, only isEnabled true, no action and no
        // unknown fields, the steps run 0, 1, 31, 961, 29791, 923521.
        var total = title.hashCode()
        total = 31 * total + (if (isEnabled) 1 else 0)
        total = 31 * total + (if (isSelected) 1 else 0)
        total = 31 * total + (action?.hashCode() ?: 0)
        total = 31 * total + (if (isInactive) 1 else 0)
        total = 31 * total + unknownFields.hashCode()
        return total
    }

    override fun toString(): String
    {
        // Values are joined unquoted through their own toString, so a null action prints as null.
        return "SegmentedControlCellState(" +
            "title=" + title + ", " +
            "isEnabled=" + isEnabled + ", " +
            "isSelected=" + isSelected + ", " +
            "action=" + action + ", " +
            "isInactive=" + isInactive + ", " +
            "unknownFields=" + unknownFields +
            ")"
    }

    companion object : Message.Companion<SegmentedControlCellState>
    {
        /**
         * Created once on first use, with an empty title, all flags false, no action and no
         * unknown fields.
         */
        val defaultInstance by lazy { SegmentedControlCellState() }
        /**
         * Passes this companion and the decoder straight to StateDecoders.decode.
         */
        override fun decodeWith(u: MessageDecoder): SegmentedControlCellState = StateDecoders.decode(this, u)
        /**
         * Each FieldDescriptor gets a reference to this property rather than its value, because
         * the value is still being built while the list is filled.
         */
        override val descriptor: MessageDescriptor<SegmentedControlCellState> by lazy {
            MessageDescriptor(
                "SegmentedControlCellState",
                SegmentedControlCellState::class,
                this@Companion,
                mutableListOf<FieldDescriptor<SegmentedControlCellState, Any?>>().apply {
                    // Proto names are snake_case and jsonName is the camelCase property name, and
                    // title plus the two flags take field numbers 1 to 3.
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "title",
                        1,
                        FieldDescriptor.Type.Primitive.String(),
                        SegmentedControlCellState::title,
                        jsonName = "title"
                    ))
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "is_enabled",
                        2,
                        FieldDescriptor.Type.Primitive.Bool(),
                        SegmentedControlCellState::isEnabled,
                        jsonName = "isEnabled"
                    ))
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "is_selected",
                        3,
                        FieldDescriptor.Type.Primitive.Bool(),
                        SegmentedControlCellState::isSelected,
                        jsonName = "isSelected"
                    ))
                    // action is a nested message whose bytes are read with SPAction.decoder.
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "action",
                        4,
                        FieldDescriptor.Type.Message(SPAction.decoder),
                        SegmentedControlCellState::action,
                        jsonName = "action"
                    ))
                    // isInactive uses field number 687654, far from 1 to 4; its wire tag follows
                    // this number, not the property's position in the class.
                    add(FieldDescriptor(
                        this@Companion::descriptor,
                        "is_inactive",
                        687654,
                        FieldDescriptor.Type.Primitive.Bool(),
                        SegmentedControlCellState::isInactive,
                        jsonName = "isInactive"
                    ))
                }
            )
        }
    }
}
