/*
 * Holds an immutable protobuf message, built on the pbandk runtime, that describes a knob. It
 * carries a float value, an enabled flag, three double sizes, an action type and an optional
 * double-tap action, plus any unknown fields kept from decoding. Equality, hashing and toString
 * cover every property, including unknownFields, and the encoded size is cached once computed.
 * Decoding is handed to TileStateDecoders, while the companion's descriptor maps each property to
 * its wire number and type so the runtime can encode it.
 */
@file:OptIn(pbandk.PublicForGeneratedCode::class)

package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every parameter has a default, so CenterOriginKnobState() yields the message with all fields at
 * their zero or null values; actionType's default is whatever ActionType.fromValue(0) returns.
 */
class CenterOriginKnobState(
    val value: Float = 0.0f,
    val isEnabled: Boolean = false,
    val knobSize: Double = 0.0,
    val knobAreaWidth: Double = 0.0,
    val knobAreaHeight: Double = 0.0,
    val actionType: ActionType = ActionType.fromValue(0),
    val doubleTapAction: SPAction? = null,
    unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The master EQ screen's names (UtilityMasterEqPresenter): the change's type and the double tap's action. */
    constructor(value: Float, isEnabled: Boolean, knobType: ActionType, action: SPAction?) :
        this(value = value, isEnabled = isEnabled, actionType = knobType, doubleTapAction = action)

    /**
     * Keeps fields this class does not declare so they can survive a decode and re-encode; because
     * equals and hashCode include it, two states that differ only in unknown fields are not equal.
     */
    override val unknownFields: Map<Int, UnknownField> = unknownFields

    override val descriptor: MessageDescriptor<CenterOriginKnobState>
        get() = Companion.descriptor
    /**
     * Checks identity first as a shortcut, then compares field by field and returns false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is CenterOriginKnobState) return false
        val otherWrapper = other
        // Float and Double compareTo are used instead of == so that NaN matches NaN and 0.0
        // differs from -0.0, which agrees with how hashCode treats these values; two states whose
        // value is Float.NaN are equal, while 0.0f and -0.0f are not.
        if (value.compareTo(otherWrapper.value) != 0) return false
        if (isEnabled != other.isEnabled) return false
        if (knobSize.compareTo(otherWrapper.knobSize) != 0) return false
        if (knobAreaWidth.compareTo(otherWrapper.knobAreaWidth) != 0) return false
        if (knobAreaHeight.compareTo(otherWrapper.knobAreaHeight) != 0) return false
        if (actionType != other.actionType) return false
        if (doubleTapAction != other.doubleTapAction) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Folds each property into the result in declaration order with the usual multiply-by-31 step;
     * isEnabled contributes 1 or 0, and a null doubleTapAction contributes 0.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + (if (isEnabled) 1 else 0)
        result = 31 * result + knobSize.hashCode()
        result = 31 * result + knobAreaWidth.hashCode()
        result = 31 * result + knobAreaHeight.hashCode()
        result = 31 * result + actionType.hashCode()
        result = 31 * result + (doubleTapAction?.hashCode() ?: 0)
        result = 31 * result + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "CenterOriginKnobState(value=$value, isEnabled=$isEnabled, knobSize=$knobSize, knobAreaWidth=$knobAreaWidth, knobAreaHeight=$knobAreaHeight, actionType=$actionType, doubleTapAction=$doubleTapAction, unknownFields=$unknownFields)"
    }

    /**
     * Computed through the Message default on first access and then reused, which only stays
     * correct because every property is a val.
     */
    override val protoSize: Int by lazy { super.protoSize }


    /**
     * A companion object to a [Message] with additional metadata information (e.g. descriptor).
     */
    companion object : Message.Companion<CenterOriginKnobState> {
        /**
         * Built only when first read, giving an instance with every field at its default.
         */
        private val defaultInstanceLazy: Lazy<CenterOriginKnobState> = lazy { CenterOriginKnobState() }

        /**
         * The with block puts TileStateDecoders in scope so that its decodeTile extension can be
         * called on this companion; reading the fields from the decoder is done there, and its
         * result is returned unchanged.
         */
        override fun decodeWith(u: MessageDecoder): CenterOriginKnobState = with(TileStateDecoders) { CenterOriginKnobState.decodeTile(u) }

        /**
         * The [MessageDescriptor] of [CenterOriginKnobState], with its fields ordered by number.
         */
        override val descriptor: MessageDescriptor<CenterOriginKnobState> by lazy {
            // The descriptor is created only on first access; each FieldDescriptor receives a
            // reference to this property rather than its value, so building the list does not
            // re-enter the lazy initializer.
            val kClass = CenterOriginKnobState::class

            // The capacity of 7 matches the seven fields added below, and the entries follow
            // ascending field number rather than the constructor's order, so actionType comes
            // first and knobSize last.
            val fieldDescriptors = ArrayList<FieldDescriptor<CenterOriginKnobState, *>>(7).apply {
                // The enum field resolves values through ActionType.Companion, the same companion
                // whose fromValue(0) supplies the constructor default.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "action_type",
                        number = 516372,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ActionType.Companion),
                        jsonName = "actionType",
                        value = CenterOriginKnobState::actionType
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "knobAreaHeight",
                        number = 541639,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "knobAreaHeight",
                        value = CenterOriginKnobState::knobAreaHeight
                    )
                )
                // This is a nested message field typed by SPAction's companion; its property is
                // nullable and defaults to null.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "double_tap_action",
                        number = 546134,
                        type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                        jsonName = "doubleTapAction",
                        value = CenterOriginKnobState::doubleTapAction
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "knobAreaWidth",
                        number = 648734,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "knobAreaWidth",
                        value = CenterOriginKnobState::knobAreaWidth
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 651789,
                        type = FieldDescriptor.Type.Primitive.Float(),
                        jsonName = "value",
                        value = CenterOriginKnobState::value
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_enabled",
                        number = 654178,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isEnabled",
                        value = CenterOriginKnobState::isEnabled
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "knobSize",
                        number = 756834,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "knobSize",
                        value = CenterOriginKnobState::knobSize
                    )
                )
            }

            // fullName carries no package prefix, so the message is identified by its bare name.
            MessageDescriptor(
                fullName = "CenterOriginKnobState",
                messageClass = kClass,
                messageCompanion = this,
                fields = fieldDescriptors
            )
        }
    }
}
