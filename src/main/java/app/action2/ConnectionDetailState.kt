/*
 * Holds the state of a connection detail screen as a pbandk protobuf message: a title, an optional
 * warning, a host name block and an optional channel block, each gated by a flag and paired with
 * an explanation tile. The companion's descriptor maps every property to its wire number and JSON
 * name, and decoding is handed off to ConnectionDetailStateDecoder. Every property is immutable,
 * so each instance keeps the size it computes once.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each default matches the protobuf default for its type, so a field absent from the input stays
 * empty, false or null. Unrecognised fields are kept in unknownFields.
 */
data class ConnectionDetailState(
    val title: String = "",
    val doneButton: TextButtonState? = null,
    val showWarning: Boolean = false,
    val warning: String = "",
    val hostNameTitle: String = "",
    val hostName: TextButtonState? = null,
    val hostNameExplanation: ExplanationTileState? = null,
    val showChannel: Boolean = false,
    val channel: ValueSelectEntranceTileState? = null,
    val channelExplanation: ExplanationTileState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    companion object : Message.Companion<ConnectionDetailState> {
        private val defaultInstance = lazy { ConnectionDetailState() }
        /**
         * Built lazily, so this list, which points at the companions of other message types, is
         * only assembled on first use. Wire numbers do not follow constructor order; for example,
         * doneButton is declared second but is field 10.
         */
        override val descriptor: MessageDescriptor<ConnectionDetailState> by lazy {
            MessageDescriptor<ConnectionDetailState>(
                "ConnectionDetailState",
                ConnectionDetailState::class,
                this,
                listOf(
                    FieldDescriptor(::descriptor, "title", 1, FieldDescriptor.Type.Primitive.String(), ConnectionDetailState::title, jsonName = "title"),

                    FieldDescriptor(::descriptor, "show_warning", 2, FieldDescriptor.Type.Primitive.Bool(), ConnectionDetailState::showWarning, jsonName = "showWarning"),
                    FieldDescriptor(::descriptor, "warning", 3, FieldDescriptor.Type.Primitive.String(), ConnectionDetailState::warning, jsonName = "warning"),
                    FieldDescriptor(::descriptor, "host_name_title", 4, FieldDescriptor.Type.Primitive.String(), ConnectionDetailState::hostNameTitle, jsonName = "hostNameTitle"),
                    FieldDescriptor(::descriptor, "host_name", 5, FieldDescriptor.Type.Message(TextButtonState), ConnectionDetailState::hostName, jsonName = "hostName"),
                    FieldDescriptor(::descriptor, "host_name_explanation", 6, FieldDescriptor.Type.Message(ExplanationTileState), ConnectionDetailState::hostNameExplanation, jsonName = "hostNameExplanation"),

                    FieldDescriptor(::descriptor, "show_channel", 7, FieldDescriptor.Type.Primitive.Bool(), ConnectionDetailState::showChannel, jsonName = "showChannel"),
                    FieldDescriptor(::descriptor, "channel", 8, FieldDescriptor.Type.Message(ValueSelectEntranceTileState), ConnectionDetailState::channel, jsonName = "channel"),
                    FieldDescriptor(::descriptor, "channel_explanation", 9, FieldDescriptor.Type.Message(ExplanationTileState), ConnectionDetailState::channelExplanation, jsonName = "channelExplanation"),

                    FieldDescriptor(::descriptor, "done_button", 10, FieldDescriptor.Type.Message(TextButtonState), ConnectionDetailState::doneButton, jsonName = "doneButton"),

                    )
            )
        }

        /**
         * The companion only routes the decoder; all field parsing is done by
         * ConnectionDetailStateDecoder.
         */
        override fun decodeWith(u: MessageDecoder): ConnectionDetailState {
            return ConnectionDetailStateDecoder.decode(this, u)
        }
    }

    /**
     * Every instance returns the single shared descriptor from the companion.
     */
    override val descriptor: MessageDescriptor<ConnectionDetailState>
        get() = ConnectionDetailState.descriptor

    /**
     * The size comes from the Message default and is cached per instance on first access.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }
}
