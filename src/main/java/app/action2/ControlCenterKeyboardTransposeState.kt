/*
 * Defines an immutable protobuf message for a control-center transpose tile: two strings, a
 * Boolean, and three optional nested messages for the keyboard and the increment and decrement
 * buttons. The companion builds one shared descriptor that lists the fields by their large field
 * numbers in ascending order. It passes decoding to decodeControlCenterKeyboardTransposeState. A
 * secondary constructor maps the names used by the control center rows onto the primary
 * properties, so either way of building yields the same data class.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The nested messages default to null, meaning absent, while the strings default to empty and
 * isInactive to false. Equality, hashing and copy come from the data class and cover all seven
 * properties, including unknownFields.
 */
data class ControlCenterKeyboardTransposeState(
    val title: String = "",
    val value: String = "",
    val isInactive: Boolean = false,
    val keyboard: TransposeKeyboardState? = null,
    val inc: IncDecButtonState? = null,
    val dec: IncDecButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf()
) : Message {
    // The transpose tile under the names the control center rows build it by
    constructor(title: String, label: String, canVibrateWhenChange: Boolean, renderState: TransposeKeyboardState?, pressPlusBtn: IncDecButtonState?, pressMinusBtn: IncDecButtonState?) :
        this(title = title, value = label, isInactive = canVibrateWhenChange, keyboard = renderState, inc = pressPlusBtn, dec = pressMinusBtn)
    /**
     * Every instance reads the same companion descriptor rather than holding its own.
     */
    override val descriptor: MessageDescriptor<ControlCenterKeyboardTransposeState>
        get() = ControlCenterKeyboardTransposeState.descriptor

    /**
     * Cached after the first read. The nested keyboard, inc and dec messages count toward the
     * total, and since all properties are vals the cached figure stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ControlCenterKeyboardTransposeState> {
        private val defaultInstance by lazy { ControlCenterKeyboardTransposeState() }

        /**
         * The lazy property lets each field entry refer back through this::descriptor while the
         * descriptor is still under construction.
         */
        override val descriptor: MessageDescriptor<ControlCenterKeyboardTransposeState> by lazy {
            // Entries run in ascending field number, 148638 up to 706829, not in constructor
            // order, so is_inactive (700779) sits between dec (685308) and inc (706829).
            // FieldDescriptor.Type.Message takes the nested type's companion, which gives the
            // runtime that type's descriptor and decoder.
            MessageDescriptor(
                "ControlCenterKeyboardTransposeState",
                ControlCenterKeyboardTransposeState::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "title",
                        number = 148638,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = ControlCenterKeyboardTransposeState::title,
                        jsonName = "title"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "value",
                        number = 215946,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = ControlCenterKeyboardTransposeState::value,
                        jsonName = "value"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "keyboard",
                        number = 630393,
                        type = FieldDescriptor.Type.Message(TransposeKeyboardState),
                        value = ControlCenterKeyboardTransposeState::keyboard,
                        jsonName = "keyboard"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "dec",
                        number = 685308,
                        type = FieldDescriptor.Type.Message(IncDecButtonState),
                        value = ControlCenterKeyboardTransposeState::dec,
                        jsonName = "dec"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "is_inactive",
                        number = 700779,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = ControlCenterKeyboardTransposeState::isInactive,
                        jsonName = "isInactive"
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "inc",
                        number = 706829,
                        type = FieldDescriptor.Type.Message(IncDecButtonState),
                        value = ControlCenterKeyboardTransposeState::inc,
                        jsonName = "inc"
                    )
                )
            )
        }

        /**
         * Decoding goes to the top-level decodeControlCenterKeyboardTransposeState, which is given
         * this companion and the decoder, so the field-reading logic lives outside the class.
         */
        override fun decodeWith(u: MessageDecoder): ControlCenterKeyboardTransposeState =
            decodeControlCenterKeyboardTransposeState(this, u)
    }
}
