/*
 * Defines an immutable pbandk protobuf message holding a double, a boolean flag, an ActionType
 * enum, an optional nested SPAction and any unknown fields kept from decoding. Every instance
 * reports one shared companion descriptor, which is built lazily and maps proto field numbers 1 to
 * 4 to the Kotlin properties. Decoding goes through the companion's decodeWith, and each instance
 * caches its encoded size.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a proto3-style default, so CenterOriginSliderState() is the default message.
 * actionType defaults to whatever ActionType maps from wire value 0, and a null doubleTapAction
 * means field 4 is absent.
 */
data class CenterOriginSliderState(
    val value: Double = 0.0,
    val isEnabled: Boolean = false,
    val actionType: ActionType = ActionType.fromValue(0),
    val doubleTapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The song setting sections' names, in the fields' order. */
    constructor(value: Double, visible: Boolean, onAction: ActionType, unfocusAction: SPAction?) : this(value, visible, onAction, unfocusAction, emptyMap())

    /**
     * This is a getter rather than a stored field, so every instance returns the single companion
     * descriptor.
     */
    override val descriptor: MessageDescriptor<CenterOriginSliderState> get() = Companion.descriptor

    // Computed once on first access
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<CenterOriginSliderState> {
        /**
         * This is built on first use from the no-argument constructor, so it carries every default
         * and empty unknownFields.
         */
        val defaultInstance: CenterOriginSliderState by lazy { CenterOriginSliderState() }

        /**
         * Decoding is delegated to readCenterOriginSliderState, which receives this companion and
         * the decoder.
         */
        override fun decodeWith(u: MessageDecoder): CenterOriginSliderState = readCenterOriginSliderState(this, u)

        /**
         * The descriptor is lazy, so it is built once. Each field descriptor points back to it
         * through a property reference that is read later, not while this initializer runs.
         */
        override val descriptor: MessageDescriptor<CenterOriginSliderState> by lazy {
            // The capacity of 4 matches the four fields added below.
            val fieldsList = ArrayList<FieldDescriptor<CenterOriginSliderState, *>>(4)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "value",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "value",
                        value = CenterOriginSliderState::value
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_enabled",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isEnabled",
                        value = CenterOriginSliderState::isEnabled
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "action_type",
                        number = 3,
                        type = FieldDescriptor.Type.Enum(enumCompanion = ActionType.Companion),
                        jsonName = "actionType",
                        value = CenterOriginSliderState::actionType
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "double_tap_action",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                        jsonName = "doubleTapAction",
                        value = CenterOriginSliderState::doubleTapAction
                    )
                )
            }
            // fullName has no package prefix, so the message is named just
            // CenterOriginSliderState.
            MessageDescriptor(
                fullName = "CenterOriginSliderState",
                messageClass = CenterOriginSliderState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
