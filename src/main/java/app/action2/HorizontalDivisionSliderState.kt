/*
 * Holds the immutable state of a slider split into divisions as a pbandk protobuf message. The
 * state is an index, a division count, an enabled flag, an action type, an optional double-tap
 * action and a hatch-mark flag, plus any unrecognised fields kept from decoding. The companion
 * RECORD builds the descriptor lazily, mapping each property to its wire number and type, and
 * hands decoding to readHorizontalDivisionSliderState. Size, equality, hashing and text form all
 * come from the seven constructor properties, so adding a field means updating the descriptor,
 * equals, hashCode and toString together.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property defaults to its protobuf zero value, so the no-argument form equals
 * defaultInstance; unknownFields keeps fields whose numbers the descriptor does not list.
 */
class HorizontalDivisionSliderState(
    val index: Long = 0L,
    val divisions: Long = 0L,
    val isEnabled: Boolean = false,
    val actionType: ActionType = ActionType.fromValue(0),
    val doubleTapAction: SPAction? = null,
    val hideDivisionHatchMark: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The playback time items' names, in the fields' order. */
    constructor(value: Long, divisionsCount: Long, visible: Boolean, actionType: ActionType, onAction: SPAction?, isEnabled: Boolean) :
        this(value, divisionsCount, visible, actionType, onAction, isEnabled, emptyMap())
    /**
     * Computes the encoded size once, on first access, through the Message default; caching is
     * sound only because every property is a val, so the size cannot change after construction.
     */
    private val protoSizeLazy by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<HorizontalDivisionSliderState>
        get() = RECORD.descriptor

    /**
     * Returns the cached size, so repeated encoding does not walk the fields again.
     */
    override val protoSize: Int
        get() = protoSizeLazy

    /**
     * Compares every property including unknownFields, so two states with the same known values
     * but different preserved unknown fields are not equal; doubleTapAction uses its own equals,
     * and null matches only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HorizontalDivisionSliderState) return false
        if (index != other.index) return false
        if (divisions != other.divisions) return false
        if (isEnabled != other.isEnabled) return false
        if (actionType != other.actionType) return false
        if (doubleTapAction != other.doubleTapAction) return false
        if (hideDivisionHatchMark != other.hideDivisionHatchMark) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    // Booleans contribute 1 or 0 to the hash.
    override fun hashCode() =
        ((((((index.hashCode() * 31 + divisions.hashCode()) * 31 + (if (isEnabled) 1 else 0)) * 31 + actionType.hashCode()) * 31 + doubleTapAction.hashCode()) * 31 + (if (hideDivisionHatchMark) 1 else 0)) * 31 + unknownFields.hashCode())

    /**
     * Lists all seven properties in declaration order, unknownFields included.
     */
    override fun toString() =
        "HorizontalDivisionSliderState(index=$index, divisions=$divisions, isEnabled=$isEnabled, actionType=$actionType, doubleTapAction=$doubleTapAction, hideDivisionHatchMark=$hideDivisionHatchMark, unknownFields=$unknownFields)"

    companion object RECORD : Message.Companion<HorizontalDivisionSliderState> {
        /**
         * Built on first use and then shared: index 0, divisions 0, isEnabled false, actionType
         * from value 0, no double-tap action and hideDivisionHatchMark false.
         */
        val defaultInstance: HorizontalDivisionSliderState by
            lazy { HorizontalDivisionSliderState() }

        override val descriptor: MessageDescriptor<HorizontalDivisionSliderState> by
            lazy {
                // The field list is ordered by wire number, from 111092 up to 811381, not by
                // constructor order; each entry gives the protobuf name, the number, the wire
                // type, the getter used when encoding, false because the field belongs to no
                // oneof, and the camel-case JSON name. Its capacity of 6 matches the six entries
                // added.
                MessageDescriptor<HorizontalDivisionSliderState>(
                    "HorizontalDivisionSliderState",
                    HorizontalDivisionSliderState::class,
                    RECORD,
                    ArrayList<FieldDescriptor<HorizontalDivisionSliderState, *>>(6).apply {
                        add(
                            FieldDescriptor<HorizontalDivisionSliderState, Long>(
                                RECORD::descriptor,
                                "divisions",
                                111092,
                                FieldDescriptor.Type.Primitive.Int64(),
                                HorizontalDivisionSliderState::divisions,
                                false,
                                "divisions"
                            )
                        )
                        add(
                            FieldDescriptor<HorizontalDivisionSliderState, Long>(
                                RECORD::descriptor,
                                "index",
                                236933,
                                FieldDescriptor.Type.Primitive.Int64(),
                                HorizontalDivisionSliderState::index,
                                false,
                                "index"
                            )
                        )
                        add(
                            FieldDescriptor<HorizontalDivisionSliderState, Boolean?>(
                                RECORD::descriptor,
                                "hide_division_hatch_mark",
                                543413,
                                FieldDescriptor.Type.Primitive.Bool(),
                                HorizontalDivisionSliderState::hideDivisionHatchMark,
                                false,
                                "hideDivisionHatchMark"
                            )
                        )
                        // double_tap_action is a nested message whose codec is the SPAction
                        // companion; a null getter result means the field is absent.
                        add(
                            FieldDescriptor<HorizontalDivisionSliderState, SPAction?>(
                                RECORD::descriptor,
                                "double_tap_action",
                                550967,
                                FieldDescriptor.Type.Message<SPAction>(SPAction),
                                HorizontalDivisionSliderState::doubleTapAction,
                                false,
                                "doubleTapAction"
                            )
                        )
                        add(
                            FieldDescriptor<HorizontalDivisionSliderState, Boolean?>(
                                RECORD::descriptor,
                                "is_enabled",
                                733628,
                                FieldDescriptor.Type.Primitive.Bool(),
                                HorizontalDivisionSliderState::isEnabled,
                                false,
                                "isEnabled"
                            )
                        )
                        // action_type is encoded as an enum through the ActionType companion,
                        // which also supplies the property's default through fromValue(0).
                        add(
                            FieldDescriptor<HorizontalDivisionSliderState, ActionType?>(
                                RECORD::descriptor,
                                "action_type",
                                811381,
                                FieldDescriptor.Type.Enum(ActionType),
                                HorizontalDivisionSliderState::actionType,
                                false,
                                "actionType"
                            )
                        )
                    }
                )
            }

        /**
         * Decoding passes this companion and the decoder to readHorizontalDivisionSliderState,
         * which builds the instance.
         */
        override fun decodeWith(u: MessageDecoder): HorizontalDivisionSliderState =
            readHorizontalDivisionSliderState(HorizontalDivisionSliderState, u)
    }
}
