/*
 * Holds a vertical slider's state as an immutable pbandk message: a double value, an enabled flag,
 * an ActionType, an optional SPAction for double tap and a centred-origin flag. Three secondary
 * constructors take the same five values in other orders and under other names, and each forwards
 * to the primary one. Equality, hashing and toString cover every field plus unknown fields. The
 * descriptor, listing field numbers 1 to 5, is built lazily once and returned by every instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Defaults follow proto3 zero values, with actionType set to whatever ActionType.fromValue(0)
 * returns. A null doubleTapAction leaves that message field unset.
 */
class VerticalSliderState(
    val value: Double = 0.0,
    val isEnabled: Boolean = false,
    val actionType: ActionType = ActionType.fromValue(0),
    val doubleTapAction: SPAction? = null,
    val isCenterOrigin: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The each-key setting screen's names (EachKeySettingBuilder): the change's type, the change
     * event as the double tap's action, and the centred origin its tune and volume sliders show.
     */
    constructor(changeValueAction: ActionType, changeEventAction: SPAction?, value: Double, isEnabled: Boolean, showResolutionOnTap: Boolean) :
        this(value = value, isEnabled = isEnabled, actionType = changeValueAction, doubleTapAction = changeEventAction, isCenterOrigin = showResolutionOnTap)
    /**
     * The touch curve screen's names (PianoSettingTouchSections): the slider's change type (its
     * ColorKey), the double tap's action and whether the origin is centred.
     */
    constructor(value: Double, enabled: Boolean, color: ActionType, action: SPAction?, isCenterOrigin: Boolean) :
        this(value = value, isEnabled = enabled, actionType = color, doubleTapAction = action, isCenterOrigin = isCenterOrigin)
    /**
     * The balance screen's names (BalanceMainPresenter): the volume change's type, the double tap's
     * event and the highlight (the type first, as the order above is taken).
     */
    constructor(action: ActionType, value: Double, isEnabled: Boolean, event: SPAction? = null, isHighlighted: Boolean = false) :
        this(value = value, isEnabled = isEnabled, actionType = action, doubleTapAction = event, isCenterOrigin = isHighlighted)


    /**
     * The size is computed once on first read, since every field is a val and the size cannot
     * change later.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VerticalSliderState) return false
        // Uses a total-order comparison: two NaN values are equal, while 0.0 and -0.0 are not,
        // which keeps equality in step with Double.hashCode.
        if (value.compareTo(other.value) != 0) return false
        if (isEnabled != other.isEnabled) return false
        if (actionType != other.actionType) return false
        if (doubleTapAction != other.doubleTapAction) return false
        if (isCenterOrigin != other.isCenterOrigin) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Worked example: value 1.0 hashes to 1072693248, and 31 times that wraps to -1106247680 as an
     * Int. A true isEnabled then gives -1106247679 before actionType is mixed in.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + actionType.hashCode()
        // A null action adds 0, so instances that have no action and are otherwise equal hash
        // alike.
        result = 31 * result + (doubleTapAction?.hashCode() ?: 0)
        result = 31 * result + (if (isCenterOrigin) 1 else 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "VerticalSliderState(value=$value, isEnabled=$isEnabled, actionType=$actionType, " +
                "doubleTapAction=$doubleTapAction, isCenterOrigin=$isCenterOrigin, " +
                "unknownFields=$unknownFields)"
    }

    override val descriptor: MessageDescriptor<VerticalSliderState> get() = Companion.descriptor

    companion object : Message.Companion<VerticalSliderState> {
        /**
         * Decoding is handed to readVerticalSliderState together with this companion.
         */
        override fun decodeWith(u: MessageDecoder): VerticalSliderState = readVerticalSliderState(this, u)

        private val defaultInstance: VerticalSliderState by lazy { VerticalSliderState() }

        private val descriptorLazy: MessageDescriptor<VerticalSliderState> by lazy {
            // Field numbers 1 to 5 are the wire tags, and action_type is read through the
            // ActionType enum companion. messageDescriptor is given as a property reference so no
            // field reads descriptorLazy while it is still being built.
            MessageDescriptor(
                fullName = "VerticalSliderState",
                messageClass = VerticalSliderState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        value = VerticalSliderState::value,
                        jsonName = "value"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_enabled",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = VerticalSliderState::isEnabled,
                        jsonName = "isEnabled"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "action_type",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ActionType),
                        value = VerticalSliderState::actionType,
                        jsonName = "actionType"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "double_tap_action",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = SPAction),
                        value = VerticalSliderState::doubleTapAction,
                        jsonName = "doubleTapAction"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_center_origin",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = VerticalSliderState::isCenterOrigin,
                        jsonName = "isCenterOrigin"
                    )
                )
            )
        }

        /**
         * The instance descriptor getter also lands here, so every instance shares this one lazily
         * built object.
         */
        override val descriptor: MessageDescriptor<VerticalSliderState> get() = descriptorLazy
    }
}
