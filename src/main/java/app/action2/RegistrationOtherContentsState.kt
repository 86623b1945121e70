/*
 * Holds the state of a registration "other contents" row as an immutable pbandk protobuf message:
 * a title, a check-mark icon enum and an optional tap action. The companion's lazy descriptor
 * gives each property its wire number and JSON name. decodeWith passes the decoder on to
 * decodeRegistrationOtherContentsState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

data class RegistrationOtherContentsState(
    val title: String = "",
    val checkMarkIcon: ImageKey = ImageKey.fromValue(0),
    val checkMarkTapAction: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Cached per instance on first access. Because instances are immutable, the cached size cannot
     * go stale.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<RegistrationOtherContentsState>
        get() = Companion.descriptor

    companion object : Message.Companion<RegistrationOtherContentsState> {
        override val descriptor: MessageDescriptor<RegistrationOtherContentsState> by lazy {
            // The arguments here are positional: full name, message class, companion, then the
            // field list.
            MessageDescriptor(
                "RegistrationOtherContentsState",
                RegistrationOtherContentsState::class,
                Companion,
                ArrayList<FieldDescriptor<RegistrationOtherContentsState, *>>(3).apply {
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "check_mark_icon",
                            284184,
                            FieldDescriptor.Type.Enum(ImageKey.Companion),
                            RegistrationOtherContentsState::checkMarkIcon,
                            jsonName = "checkMarkIcon"
                        )
                    )
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "check_mark_tap_action",
                            321455,
                            FieldDescriptor.Type.Message(SPAction.Companion),
                            RegistrationOtherContentsState::checkMarkTapAction,
                            jsonName = "checkMarkTapAction"
                        )
                    )
                    add(
                        FieldDescriptor(
                            Companion::descriptor,
                            "title",
                            719411,
                            FieldDescriptor.Type.Primitive.String(),
                            RegistrationOtherContentsState::title,
                            jsonName = "title"
                        )
                    )
                }
            )
        }

        private val defaultState by lazy { RegistrationOtherContentsState() }

        override fun decodeWith(u: MessageDecoder): RegistrationOtherContentsState {
            // Passes this companion and the decoder to decodeRegistrationOtherContentsState and
            // returns its result.
            return decodeRegistrationOtherContentsState(RegistrationOtherContentsState, u)
        }

    }
}
