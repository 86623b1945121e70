/*
 * Holds one knob's state as an immutable protobuf message for pbandk, which encodes and sizes it
 * through the field table in the companion descriptor. Each constructor property except
 * unknownFields maps to one descriptor entry by name and field number. Decoding goes through
 * decodeWith, and the secondary constructor leaves the three size values at zero.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class LeftOriginKnobState(
    val value: Float = 0f,
    val isEnabled: Boolean = false,
    val knobSize: Double = 0.0,
    val knobAreaWidth: Double = 0.0,
    val knobAreaHeight: Double = 0.0,
    val actionType: ActionType = ActionType.CONVERTER.fromValue(0),
    val doubleTapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The master EQ screen's names (UtilityMasterEqPresenter): the change's type and the double tap's action. */
    constructor(value: Float, isEnabled: Boolean, knobType: ActionType, action: SPAction?) :
        this(value = value, isEnabled = isEnabled, actionType = knobType, doubleTapAction = action)

    /**
     * Every instance returns the companion's single lazily built descriptor, so the field table is
     * created once.
     */
    override val descriptor: MessageDescriptor<LeftOriginKnobState>
        get() = Companion.descriptor
    /**
     * Computed on first access and then cached per instance; the cache stays valid because every
     * property is a val, and copy() yields a new instance that computes its own size.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<LeftOriginKnobState> {
        override val descriptor: MessageDescriptor<LeftOriginKnobState> by lazy {
            MessageDescriptor(
                "LeftOriginKnobState",
                LeftOriginKnobState::class,
                this,
                ArrayList<FieldDescriptor<LeftOriginKnobState, *>>(7).apply {
                    add(FieldDescriptor(this@Companion::descriptor, "action_type", 516372, FieldDescriptor.Type.Enum(
                        ActionType.CONVERTER), LeftOriginKnobState::actionType, false, "actionType"))
                    add(FieldDescriptor(this@Companion::descriptor, "knobAreaHeight", 541639, FieldDescriptor.Type.Primitive.Double(
                        ), LeftOriginKnobState::knobAreaHeight, false, "knobAreaHeight"))
                    // A null doubleTapAction is the unset state; when present it is read with
                    // SPAction.decoder.
                    add(FieldDescriptor(this@Companion::descriptor, "double_tap_action", 546134, FieldDescriptor.Type.Message(
                        SPAction.decoder), LeftOriginKnobState::doubleTapAction, false, "doubleTapAction"))
                    add(FieldDescriptor(this@Companion::descriptor, "knobAreaWidth", 648734, FieldDescriptor.Type.Primitive.Double(
                        ), LeftOriginKnobState::knobAreaWidth, false, "knobAreaWidth"))
                    add(FieldDescriptor(this@Companion::descriptor, "value", 651789, FieldDescriptor.Type.Primitive.Float(
                        ), LeftOriginKnobState::value, false, "value"))
                    add(FieldDescriptor(this@Companion::descriptor, "is_enabled", 654178, FieldDescriptor.Type.Primitive.Bool(
                        ), LeftOriginKnobState::isEnabled, false, "isEnabled"))
                    add(FieldDescriptor(this@Companion::descriptor, "knobSize", 756834, FieldDescriptor.Type.Primitive.Double(
                        ), LeftOriginKnobState::knobSize, false, "knobSize"))
                }
            )
        }

        /**
         * Decoding runs decodeLayout with TileStateDecoders as receiver rather than a decoder
         * built from the descriptor above.
         */
        override fun decodeWith(u: MessageDecoder): LeftOriginKnobState = with(TileStateDecoders) { decodeLayout(u) }

        /**
         * Shared instance with every default: zeros, false, the enum entry for 0, no double tap
         * action and no unknown fields.
         */
        val defaultInstance by lazy { LeftOriginKnobState() }
    }
}
