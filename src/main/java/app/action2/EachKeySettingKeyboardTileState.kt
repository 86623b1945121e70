/*
 * Defines a pbandk message for a keyboard tile. It holds an optional keyboard state, an optional
 * vertical slider state and a landscape flag, along with any unrecognised fields. The companion
 * lazily builds a descriptor with three fields, each tied to its property, wire number and JSON
 * name. It exposes a lazy default instance and routes decoding through decodeStyleContents.
 * Instances reach the shared descriptor through the companion.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class EachKeySettingKeyboardTileState(
    val keyboard: EachKeySettingKeyboardState? = null,
    val slider: VerticalSliderWithIncDecTileState? = null,
    val isLandscape: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
): Message {
    /**
     * The size is cached per instance after the first read. Because every property is a val, the
     * size cannot change later.
     */
    override val protoSize: Int by lazy { super.protoSize }
    override val descriptor: MessageDescriptor<EachKeySettingKeyboardTileState> get() = Companion.descriptor
    companion object : Message.Companion<EachKeySettingKeyboardTileState> {
        /**
         * The default has both nested states null and isLandscape false.
         */
        val DEFAULT_INSTANCE: Lazy<EachKeySettingKeyboardTileState> = lazy { EachKeySettingKeyboardTileState() }
        /**
         * The descriptor is built only once, on the first read of descriptor. The fields are
         * listed as slider, keyboard, isLandscape, which differs from the constructor order.
         */
        val DESCRIPTOR: Lazy<MessageDescriptor<EachKeySettingKeyboardTileState>> = lazy {
            val fields = mutableListOf<FieldDescriptor<EachKeySettingKeyboardTileState, *>>()
            // The slider is a nested message resolved through
            // VerticalSliderWithIncDecTileState.Companion.
            fields += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "slider",
                number = 379532,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = VerticalSliderWithIncDecTileState.Companion
                ),
                value = EachKeySettingKeyboardTileState::slider,
                jsonName = "slider"
            )
            // The keyboard entry names EachKeySettingKeyboardState.Shared as its message
            // companion, not a Companion object.
            fields += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "keyboard",
                number = 731574,
                type = FieldDescriptor.Type.Message(
                    messageCompanion = EachKeySettingKeyboardState.Shared
                ),
                value = EachKeySettingKeyboardTileState::keyboard,
                jsonName = "keyboard"
            )
            // This is a plain boolean field whose JSON name equals its field name. If it is
            // absent, isLandscape keeps false.
            fields += FieldDescriptor(
                messageDescriptor = this@Companion::descriptor,
                name = "isLandscape",
                number = 925783,
                type = FieldDescriptor.Type.Primitive.Bool(),
                value = EachKeySettingKeyboardTileState::isLandscape,
                jsonName = "isLandscape"
            )
            MessageDescriptor(
                fullName = "EachKeySettingKeyboardTileState",
                messageClass = EachKeySettingKeyboardTileState::class,
                messageCompanion = this@Companion,
                fields = fields,
            )
        }

        /**
         * Decoding goes through decodeStyleContents with the incoming decoder, not through the
         * descriptor directly.
         */
        override fun decodeWith(u: MessageDecoder): EachKeySettingKeyboardTileState = decodeStyleContents(u)
        override val descriptor: MessageDescriptor<EachKeySettingKeyboardTileState> get() = DESCRIPTOR.value
    }
}
