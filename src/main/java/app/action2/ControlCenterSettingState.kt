/*
 * Defines a protobuf message that pairs a title string with a repeated list of
 * ControlCenterSettingItemState submessages. The companion lazily assembles the descriptor that
 * pbandk uses for sizing and encoding, and decoding goes through decodeControlCenterSettingState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * items defaults to an empty list, so a message with no item entries decodes to emptyList rather
 * than null.
 */
data class ControlCenterSettingState(
    val title: String = """""",
    val items: List<ControlCenterSettingItemState> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<ControlCenterSettingState>
        get() = ControlCenterSettingState.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ControlCenterSettingState> {
        val defaultInstance: ControlCenterSettingState by lazy {
            ControlCenterSettingState()
        }

        /**
         * On the wire, each field is identified by its number, not by its property name. Changing
         * 148638 or 148639 would stop already encoded data from matching these fields, while
         * jsonName affects only the JSON form.
         */
        override val descriptor: MessageDescriptor<ControlCenterSettingState> by lazy {
            MessageDescriptor(
                fullName = "ControlCenterSettingState",
                messageClass = ControlCenterSettingState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 148638,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = ControlCenterSettingState::title,
                        jsonName = "title",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "items",
                        number = 148639,
                        type = FieldDescriptor.Type.Repeated<ControlCenterSettingItemState>(
                            FieldDescriptor.Type.Message(
                                ControlCenterSettingItemState
                            )
                        ),
                        value = ControlCenterSettingState::items,
                        jsonName = "items",
                    ),
                )
            )
        }

        /**
         * Decoding is delegated entirely to decodeControlCenterSettingState; this method adds no
         * defaults or checks of its own.
         */
        override fun decodeWith(u: MessageDecoder): ControlCenterSettingState {
            return decodeControlCenterSettingState(ControlCenterSettingState, u)
        }
    }
}
