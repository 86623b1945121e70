/*
 * A pbandk message holding one repeated field of tile messages. The companion's lazy descriptor
 * maps field number 788730 to the tiles property, so generic pbandk code can size and encode the
 * message. decodeWith hands reading over to decodeControlCenterState.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The control center screen: its tiles, one per panel the instrument supports, in order.
 */
data class ControlCenterState(
    val tiles: List<ControlCenterTileState> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<ControlCenterState>
        get() = ControlCenterState.descriptor

    /**
     * This is computed once on first access. The vals it reads never change afterwards, so the
     * cached size stays valid.
     */
    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ControlCenterState> {
        val defaultInstance: ControlCenterState by lazy { ControlCenterState() }

        /**
         * It is lazy because the field descriptor refers back to this descriptor through
         * this@Companion::descriptor.
         */
        override val descriptor: MessageDescriptor<ControlCenterState> by lazy {
            MessageDescriptor(
                fullName = "ControlCenterState",
                messageClass = ControlCenterState::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "tiles",
                        number = 788730,
                        type = FieldDescriptor.Type.Repeated<ControlCenterTileState>(
                            FieldDescriptor.Type.Message(ControlCenterTileState)
                        ),
                        value = ControlCenterState::tiles,
                        jsonName = "tiles",
                    ),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): ControlCenterState = decodeControlCenterState(ControlCenterState, u)
    }
}
