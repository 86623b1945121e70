/*
 * Models a protobuf message for pbandk with a title string, four optional nested message fields,
 * and any unrecognized fields kept in unknownFields. The companion Decoder builds the field table
 * once, lazily, and hands decoding to decodeDivisionHeader. The instance descriptor property
 * forwards to that table. Equality, hashing and toString all cover the same six properties, so two
 * instances that differ only in unknown fields are unequal.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import app.action2.MidiEditDetailPickerState as MIDIEditDetailPickerState

class MIDIEditDetailState(
    val title: String = "",
    val closeButton: TextButtonState? = null,
    val detailPicker: MIDIEditDetailPickerState? = null,
    val explanation: ExplanationTileState? = null,
    val trackInformation: MIDIEditTrackInformationState? = null,
    override val unknownFields: Map<Int, UnknownField> = mapOf(),
) : Message {
    /**
     * Every instance returns the one descriptor held by the companion instead of building its own.
     */
    override val descriptor: MessageDescriptor<MIDIEditDetailState> get() = Decoder.descriptor

    // Computed once on first access and cached.
    override val protoSize: Int by lazy { super.protoSize }
    
    /**
     * Nested messages compare through their own equals, and a null field matches only another
     * null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MIDIEditDetailState) return false
        
        if (title != other.title) return false
        if (closeButton != other.closeButton) return false
        if (detailPicker != other.detailPicker) return false
        if (explanation != other.explanation) return false
        if (trackInformation != other.trackInformation) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }
    
    /**
     * Fields are folded in the same order as equals, using the multiplier 31 and counting a null
     * nested message as 0, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var h = title.hashCode()
        h = h * 31 + (closeButton?.hashCode() ?: 0)
        h = h * 31 + (detailPicker?.hashCode() ?: 0)
        h = h * 31 + (explanation?.hashCode() ?: 0)
        h = h * 31 + (trackInformation?.hashCode() ?: 0)
        h = h * 31 + unknownFields.hashCode()
        return h
    }
    
    override fun toString(): String =
        "MIDIEditDetailState(" +
        "title=$title, " +
        "closeButton=$closeButton, " +
        "detailPicker=$detailPicker, " +
        "explanation=$explanation, " +
        "trackInformation=$trackInformation, " +
        "unknownFields=$unknownFields" +
        ")"
    
    companion object Decoder : Message.Companion<MIDIEditDetailState> {
        /**
         * Entries are listed in ascending field-number order. Decoder::descriptor is passed as a
         * property reference, not read, so naming it inside its own initializer does not recurse.
         */
        override val descriptor: MessageDescriptor<MIDIEditDetailState> by lazy(descriptorFactory@{
            val dfs = mutableListOf<FieldDescriptor<MIDIEditDetailState, *>>()
            // The integer after each field name is that field's protobuf field number.
            dfs.add(FieldDescriptor(Decoder::descriptor, "close_button", 134091, FieldDescriptor.Type.Message(TextButtonState), MIDIEditDetailState::closeButton, jsonName = "closeButton"))
            dfs.add(FieldDescriptor(Decoder::descriptor, "title", 268018, FieldDescriptor.Type.Primitive.String(), MIDIEditDetailState::title, jsonName = "title"))
            dfs.add(FieldDescriptor(Decoder::descriptor, "track_information", 606673, FieldDescriptor.Type.Message(MIDIEditTrackInformationState), MIDIEditDetailState::trackInformation, jsonName = "trackInformation"))
            dfs.add(FieldDescriptor(Decoder::descriptor, "detail_picker", 719237, FieldDescriptor.Type.Message(MIDIEditDetailPickerState), MIDIEditDetailState::detailPicker, jsonName = "detailPicker"))
            dfs.add(FieldDescriptor(Decoder::descriptor, "explanation", 878298, FieldDescriptor.Type.Message(ExplanationTileState), MIDIEditDetailState::explanation, jsonName = "explanation"))
            return@descriptorFactory MessageDescriptor("MIDIEditDetailState", MIDIEditDetailState::class, Decoder, dfs)
        })
        
        /**
         * Has an empty title, null nested messages and no unknown fields; it is created on first
         * use and then reused.
         */
        val defaultInstance: MIDIEditDetailState by lazy { MIDIEditDetailState() }
        
        /**
         * Passes this companion and the decoder to decodeDivisionHeader, which produces the
         * decoded message.
         */
        override fun decodeWith(u: MessageDecoder): MIDIEditDetailState = decodeDivisionHeader(this, u)
    }
}
