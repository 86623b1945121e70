/*
 * Holds one style row as a pbandk message with five fields. The companion's descriptor lists each
 * field's number, wire type and getter, and decodeWith hands decoding to
 * RecordStateDecoders.decodeEntry, whose decodeEntryFields matches the same five numbers. A number
 * changed in one place but not the other leaves that field at its default.
 */
package app.action2

import images.ImageKey
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The style row of the MIDI recording screen (RecordMIDIState.style), with the fields that
 * RecordStateDecoders.decodeEntryFields reads.
 */
data class RecordStyleState(
    val name: String = "",
    val glyph: ImageKey = ImageKey.fromValue(0),
    val titleAction: FramedTextButtonState? = null,
    val selected: Boolean = false,
    val subtitle: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * This is a getter rather than a stored field, so every instance reports the companion's
     * single descriptor.
     */
    override val descriptor: MessageDescriptor<RecordStyleState> get() = Companion.descriptor

    companion object : Message.Companion<RecordStyleState> {
        override val descriptor: MessageDescriptor<RecordStyleState> by lazy {
            // Fields are listed by ascending number, and each jsonName is the camelCase form of
            // its name, e.g. title_action becomes titleAction.
            MessageDescriptor("RecordStyleState", RecordStyleState::class, this, listOf(
                FieldDescriptor(this::descriptor, "glyph", 188760, FieldDescriptor.Type.Enum(ImageKey.Companion), RecordStyleState::glyph, jsonName = "glyph"),
                FieldDescriptor(this::descriptor, "subtitle", 211347, FieldDescriptor.Type.Primitive.String(), RecordStyleState::subtitle, jsonName = "subtitle"),
                FieldDescriptor(this::descriptor, "selected", 417685, FieldDescriptor.Type.Primitive.Bool(), RecordStyleState::selected, jsonName = "selected"),
                FieldDescriptor(this::descriptor, "name", 598718, FieldDescriptor.Type.Primitive.String(), RecordStyleState::name, jsonName = "name"),
                FieldDescriptor(this::descriptor, "title_action", 821821, FieldDescriptor.Type.Message(FramedTextButtonState.Companion), RecordStyleState::titleAction, jsonName = "titleAction"),
            ))
        }

        override fun decodeWith(u: MessageDecoder): RecordStyleState = RecordStateDecoders.decodeEntry(this, u)
    }
}
