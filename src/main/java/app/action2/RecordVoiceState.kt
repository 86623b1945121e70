/*
 * Holds seven state values (a title string, an ImageKey icon, two optional FramedTextButtonState
 * messages, an optional TextPickerState and two flags) as an immutable pbandk protobuf message.
 * Equality, hashing and toString cover every constructor property, unknownFields included, so two
 * decoded states compare equal only if their unrecognized fields also match. The companion builds
 * one shared descriptor lazily, listing each field with its wire number, type and JSON name.
 * Decoding is delegated to RecordStateDecoders.decodeRow with the companion passed in.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every property has a default, so RecordVoiceState() gives an all-default state: an empty title,
 * the icon entry for value 0, false flags and null for the three nested messages.
 */
class RecordVoiceState(
    val title: String = "", val icon: ImageKey = ImageKey.fromValue(0),
    val buttonOnOff: FramedTextButtonState? = null, val isRecordingOn: Boolean = false,
    val buttonChannel: FramedTextButtonState? = null, val pickerChannel: TextPickerState? = null,
    val pickerIsDisplaying: Boolean = false, override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Reads the companion's descriptor, so all instances share one descriptor instead of each
     * building its own.
     */
    override val descriptor: MessageDescriptor<RecordVoiceState> get() = RecordVoiceStateCompanion.descriptor

    // Encoded size is computed once and cached
    override val protoSize: Int by lazy { super.protoSize }

    override fun equals(other: Any?) = this === other ||
            other is RecordVoiceState &&
            title == other.title && icon == other.icon && buttonOnOff == other.buttonOnOff &&
            isRecordingOn == other.isRecordingOn && buttonChannel == other.buttonChannel &&
            pickerChannel == other.pickerChannel && pickerIsDisplaying == other.pickerIsDisplaying &&
            unknownFields == other.unknownFields

    /**
     * Folds each field into result with multiplier 31 in declaration order, mapping null messages
     * to 0 and flags to 1 or 0. It uses the same fields as equals, so equal states hash equally.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + icon.hashCode()
        result = result * 31 + (buttonOnOff?.hashCode() ?: 0)
        result = result * 31 + (if (isRecordingOn) 1 else 0)
        result = result * 31 + (buttonChannel?.hashCode() ?: 0)
        result = result * 31 + (pickerChannel?.hashCode() ?: 0)
        result = result * 31 + (if (pickerIsDisplaying) 1 else 0)
        return result * 31 + unknownFields.hashCode()
    }

    override fun toString() =
        "RecordVoiceState(title=$title, icon=$icon, buttonOnOff=$buttonOnOff, isRecordingOn=$isRecordingOn, " +
                "buttonChannel=$buttonChannel, pickerChannel=$pickerChannel, pickerIsDisplaying=$pickerIsDisplaying, " +
                "unknownFields=$unknownFields)"

    companion object RecordVoiceStateCompanion : Message.Companion<RecordVoiceState> {
        /**
         * Built on first access and then reused; the list is sized for its seven entries, one per
         * message field.
         */
        override val descriptor: MessageDescriptor<RecordVoiceState> by lazy {
            MessageDescriptor("RecordVoiceState", RecordVoiceState::class, RecordVoiceStateCompanion, ArrayList<FieldDescriptor<RecordVoiceState, *>>(7).apply {
                // Entries are added in ascending field-number order, not in constructor order.
                add(FieldDescriptor(RecordVoiceStateCompanion::descriptor, "is_recording_on", 417685, FieldDescriptor.Type.Primitive.Bool(), RecordVoiceState::isRecordingOn, jsonName = "isRecordingOn"))
                add(FieldDescriptor(RecordVoiceStateCompanion::descriptor, "picker_channel", 660580, FieldDescriptor.Type.Message(TextPickerState), RecordVoiceState::pickerChannel, jsonName = "pickerChannel"))
                add(FieldDescriptor(RecordVoiceStateCompanion::descriptor, "button_channel", 728772, FieldDescriptor.Type.Message(FramedTextButtonState), RecordVoiceState::buttonChannel, jsonName = "buttonChannel"))
                add(FieldDescriptor(RecordVoiceStateCompanion::descriptor, "title", 761488, FieldDescriptor.Type.Primitive.String(), RecordVoiceState::title, jsonName = "title"))
                add(FieldDescriptor(RecordVoiceStateCompanion::descriptor, "picker_is_displaying", 901327, FieldDescriptor.Type.Primitive.Bool(), RecordVoiceState::pickerIsDisplaying, jsonName = "pickerIsDisplaying"))
                add(FieldDescriptor(RecordVoiceStateCompanion::descriptor, "button_on_off", 972459, FieldDescriptor.Type.Message(FramedTextButtonState), RecordVoiceState::buttonOnOff, jsonName = "buttonOnOff"))
                add(FieldDescriptor(RecordVoiceStateCompanion::descriptor, "icon", 995388, FieldDescriptor.Type.Enum(ImageKey), RecordVoiceState::icon, jsonName = "icon"))
            })
        }
        /**
         * One shared all-default instance, created the first time it is read.
         */
        val defaultInstance: RecordVoiceState by lazy { RecordVoiceState() }
        /**
         * Passes the companion, as the target type, and the decoder u straight to
         * RecordStateDecoders.decodeRow.
         */
        override fun decodeWith(u: MessageDecoder): RecordVoiceState = RecordStateDecoders.decodeRow(this, u)
    }
}
