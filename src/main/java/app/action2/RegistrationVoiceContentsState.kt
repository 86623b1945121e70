/*
 * Carries the text, icon, tap action and visibility flags for one contents area as an immutable
 * pbandk protobuf message. The companion object builds, once and on first use, a descriptor that
 * lists each of the eleven properties with its field number, wire type and JSON name. Instances
 * and the companion both expose that same descriptor. Decoding enters through the companion's
 * decodeWith, which hands the decoder to decodeRegistrationVoiceContentsState. Each instance
 * computes its encoded size on first request and then reuses it.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

//声音绑定页contents区域状态
data class RegistrationVoiceContentsState(
    val title: String = "",
    val checkMarkIcon: ImageKey = ImageKey.fromValue(0),
    val checkMarkTapAction: SPAction? = null,
    val mainPartTitle: String = "",
    val mainPartValue: String = "",
    val leftPartTitle: String = "",
    val leftPartValue: String = "",
    val layerPartTitle: String = "",
    val layerPartValue: String = "",
    val visibleLayerPart: Boolean = false,
    val visibleLeftPart: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Every instance returns the one descriptor held by the companion, so the field list is built
     * only once and shared by all instances.
     */
    override val descriptor: MessageDescriptor<RegistrationVoiceContentsState>
        get() = RegistrationVoiceContentsState.descriptor

    /**
     * Every constructor property is a val, so the size from the first access is kept and reused
     * instead of being recomputed on each call.
     */
    private val protoSizeLazy: Int by lazy {
        return@lazy super.protoSize
    }

    /**
     * Serialization code that asks for the size reads the cached value above.
     */
    override val protoSize: Int
        get() = protoSizeLazy

    /**
     * The companion serves as the Message.Companion, so pbandk can reach the descriptor and
     * decodeWith without an instance.
     */
    companion object : Message.Companion<RegistrationVoiceContentsState> {
        private val defaultInstanceLazy: RegistrationVoiceContentsState by lazy {
            return@lazy RegistrationVoiceContentsState()
        }

        private val descriptorLazy: MessageDescriptor<RegistrationVoiceContentsState> by lazy {
            // The capacity of 11 matches the eleven add calls below, so the list never has to grow
            // while it is filled.
            val fields = ArrayList<FieldDescriptor<RegistrationVoiceContentsState, *>>(11)
            // Fields are added in ascending field-number order, from 167311 up to 943257, not in
            // constructor order. Each entry refers back through Companion::descriptor as a
            // property reference, so building the entry does not read descriptorLazy while it is
            // still initializing.
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "layer_part_value",
                    167311,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationVoiceContentsState::layerPartValue,
                    jsonName = "layerPartValue"
                )
            )
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "left_part_title",
                    168432,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationVoiceContentsState::leftPartTitle,
                    jsonName = "leftPartTitle"
                )
            )
            // The icon is written as an enum through ImageKey.Companion, and its default comes
            // from ImageKey.fromValue(0) in the constructor.
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "check_mark_icon",
                    384014,
                    FieldDescriptor.Type.Enum(ImageKey.Companion),
                    RegistrationVoiceContentsState::checkMarkIcon,
                    jsonName = "checkMarkIcon"
                )
            )
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "layer_part_title",
                    484111,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationVoiceContentsState::layerPartTitle,
                    jsonName = "layerPartTitle"
                )
            )
            // The tap action is a nested SPAction message. It is the only nullable property, and
            // it defaults to null.
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "check_mark_tap_action",
                    486264,
                    FieldDescriptor.Type.Message(SPAction.Companion),
                    RegistrationVoiceContentsState::checkMarkTapAction,
                    jsonName = "checkMarkTapAction"
                )
            )
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "main_part_value",
                    642742,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationVoiceContentsState::mainPartValue,
                    jsonName = "mainPartValue"
                )
            )
            // This visibility flag and visible_left_part are the only Bool fields, and both
            // default to false.
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "visible_layer_part",
                    642842,
                    FieldDescriptor.Type.Primitive.Bool(),
                    RegistrationVoiceContentsState::visibleLayerPart,
                    jsonName = "visibleLayerPart"
                )
            )
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "title",
                    719411,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationVoiceContentsState::title,
                    jsonName = "title"
                )
            )
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "visible_left_part",
                    733632,
                    FieldDescriptor.Type.Primitive.Bool(),
                    RegistrationVoiceContentsState::visibleLeftPart,
                    jsonName = "visibleLeftPart"
                )
            )
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "main_part_title",
                    753211,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationVoiceContentsState::mainPartTitle,
                    jsonName = "mainPartTitle"
                )
            )
            fields.add(
                FieldDescriptor(
                    RegistrationVoiceContentsState.Companion::descriptor,
                    "left_part_value",
                    943257,
                    FieldDescriptor.Type.Primitive.String(),
                    RegistrationVoiceContentsState::leftPartValue,
                    jsonName = "leftPartValue"
                )
            )
            // The descriptor ties the message name, its Kotlin class, this companion and the field
            // list together.
            return@lazy MessageDescriptor(
                "RegistrationVoiceContentsState",
                RegistrationVoiceContentsState::class,
                RegistrationVoiceContentsState.Companion,
                fields
            )
        }

        /**
         * The first read of descriptor runs the builder above, and every later read returns the
         * same object.
         */
        override val descriptor: MessageDescriptor<RegistrationVoiceContentsState>
            get() = descriptorLazy

        /**
         * Decoding is delegated with the companion passed as the first argument, so
         * decodeRegistrationVoiceContentsState receives the same descriptor and decoder entry
         * point.
         */
        override fun decodeWith(u: MessageDecoder): RegistrationVoiceContentsState =
            decodeRegistrationVoiceContentsState(RegistrationVoiceContentsState, u)
    }
}
