package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The score position the front end scrolls the score to ("ScorePositionPresenterState"): whether
 * it applies and the song's score position. The field numbers are those its decoder
 * (ScoreDrawDecoders' readToggle) reads.
 */
data class ScorePositionState(
    val isEnabled: Boolean = false,
    val position: Long = 0L,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<ScorePositionState> get() = Companion.descriptor

    override val protoSize: Int by lazy { super.protoSize }

    companion object : Message.Companion<ScorePositionState> {
        override val descriptor: MessageDescriptor<ScorePositionState> by lazy {
            MessageDescriptor(
                "ScorePositionPresenterState",
                ScorePositionState::class,
                this,
                listOf(
                    FieldDescriptor(this::descriptor, "is_enabled", 1, FieldDescriptor.Type.Primitive.Bool(), ScorePositionState::isEnabled, jsonName = "isEnabled"),
                    FieldDescriptor(this::descriptor, "position", 2, FieldDescriptor.Type.Primitive.Int64(), ScorePositionState::position, jsonName = "position"),
                )
            )
        }

        override fun decodeWith(u: MessageDecoder): ScorePositionState = decodeToggle(this, u)

        val defaultInstance = lazy { ScorePositionState() }
    }
}
