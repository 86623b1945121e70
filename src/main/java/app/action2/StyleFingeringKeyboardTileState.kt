/*
 * Describes a tile that shows a titled fingering keyboard, as a protobuf message with a string
 * title and an optional nested FingeringKeyboardState. Decoding goes through
 * RecordReaders.readReferenceRecord with this companion. The lazily built descriptor lists both
 * fields for size, encoding and JSON naming. Equality and hashing cover the title, the keyboard
 * and the unknown fields together.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class StyleFingeringKeyboardTileState(
        val title: String = "",
        val fingeringKeyboard: FingeringKeyboardState? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    override val descriptor: MessageDescriptor<StyleFingeringKeyboardTileState> get() = Companion.descriptor
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StyleFingeringKeyboardTileState) return false
        if (title != other.title) return false
        if (fingeringKeyboard != other.fingeringKeyboard) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    override fun hashCode(): Int {
        var hash = title.hashCode()
        // A missing keyboard hashes as 0, matching equals, which treats two null keyboards as
        // equal.
        hash = 31 * hash + (fingeringKeyboard?.hashCode() ?: 0)
        hash = 31 * hash + unknownFields.hashCode()
        return hash
    }
    override fun toString(): String =
"StyleFingeringKeyboardTileState(title=$title, fingeringKeyboard=$fingeringKeyboard, unknownFields=$unknownFields)"

    companion object Companion: Message.Companion<StyleFingeringKeyboardTileState> {
        val defaultInstance: StyleFingeringKeyboardTileState by lazy { StyleFingeringKeyboardTileState() }
        override fun decodeWith(u: MessageDecoder): StyleFingeringKeyboardTileState = RecordReaders.readReferenceRecord(Companion, u)
        // Field layout: title (1), fingering_keyboard (2)
        override val descriptor: MessageDescriptor<StyleFingeringKeyboardTileState> by lazy {
            val fieldsList = ArrayList<FieldDescriptor<StyleFingeringKeyboardTileState, *>>(2)
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "title",
                    1,
                    FieldDescriptor.Type.Primitive.String(),
                    StyleFingeringKeyboardTileState::title,
                    jsonName = "title"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    this::descriptor,
                    "fingering_keyboard",
                    2,
                    FieldDescriptor.Type.Message(FingeringKeyboardState.Companion),
                    StyleFingeringKeyboardTileState::fingeringKeyboard,
                    jsonName = "fingeringKeyboard"
                )
            )
            // The descriptor is built once, on first access, and every instance reuses it through
            // the getter above.
            MessageDescriptor(
                "StyleFingeringKeyboardTileState",
                StyleFingeringKeyboardTileState::class,
                this,
                fieldsList
            )
        }
    }
}
