/*
 * Holds a slider's state as a pbandk protobuf message: a double value, an enabled flag, an action
 * type, an optional double-tap action, and unknown fields kept from decoding. The secondary
 * constructor fills the first four fields in order, so its visible argument becomes isEnabled, and
 * it leaves unknownFields empty. The companion builds one shared descriptor lazily, and each
 * instance caches its encoded size on first read. decodeWith passes the companion and decoder to
 * readLeftOriginSliderState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class LeftOriginSliderState(
    val value: Double = 0.0,
    val isEnabled: Boolean = false,
    val actionType: ActionType = ActionType.fromValue(0),
    val doubleTapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The playback time items' names, in the fields' order. */
    constructor(value: Double, visible: Boolean, actionType: ActionType, onAction: SPAction?) : this(value, visible, actionType, onAction, emptyMap())
    private val protoSizeLazy by lazy {
        super.protoSize
    }
    override val descriptor: MessageDescriptor<LeftOriginSliderState>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy

    override fun toString(): String = """LeftOriginSliderState(value=$value, isEnabled=$isEnabled, actionType=$actionType, doubleTapAction=$doubleTapAction, unknownFields=$unknownFields)"""

    /**
     * Each step multiplies the running total by 31 before adding the next field. value uses
     * Double's own hashCode, and a null doubleTapAction counts as 0.
     */
    override fun hashCode(): Int = (((value.hashCode() * 31 +
            (if (isEnabled) 1 else 0)) * 31 +
            actionType.hashCode()) * 31 +
            (doubleTapAction?.hashCode() ?: 0)) * 31 +
                    unknownFields.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeftOriginSliderState) return false
        if (value.compareTo(other.value) != 0) return false
        if (isEnabled != other.isEnabled) return false
        if (actionType != other.actionType) return false
        if (doubleTapAction != other.doubleTapAction) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    companion object Companion :
        Message.Companion<LeftOriginSliderState> {
        override val descriptor: MessageDescriptor<LeftOriginSliderState>
            get() = descriptorLazy.value

        private val defaultInstance by lazy {
            LeftOriginSliderState()
        }
        private val descriptorLazy: Lazy<MessageDescriptor<LeftOriginSliderState>> = lazy {
        MessageDescriptor("LeftOriginSliderState", LeftOriginSliderState::class, this,
           arrayListOf(
               FieldDescriptor(
               this::descriptor, name = "value", number = 1, FieldDescriptor.Type.Primitive.Double(),
           LeftOriginSliderState::value,
           jsonName = "value"), 
FieldDescriptor(
           this::descriptor, name = "is_enabled", number = 2, FieldDescriptor.Type.Primitive.Bool(),
           LeftOriginSliderState::isEnabled,
           jsonName = "isEnabled"), 
FieldDescriptor(
           this::descriptor, name = "action_type", number = 3, FieldDescriptor.Type.Enum(ActionType),
           LeftOriginSliderState::actionType,
           jsonName = "actionType"), 
FieldDescriptor(
           this::descriptor, name = "double_tap_action", number = 4, FieldDescriptor.Type.Message(SPAction),
           LeftOriginSliderState::doubleTapAction,
           jsonName = "doubleTapAction")))}

override fun decodeWith(u: MessageDecoder): LeftOriginSliderState= readLeftOriginSliderState(LeftOriginSliderState, u)
}
}
