/*
 * Describes a chord-editing picker screen as an immutable pbandk protobuf message: three optional
 * text pickers, an audition icon and tap action, cancel and done buttons, and any unknown fields
 * kept from decoding. The companion connects the class to pbandk. Decoding is handed to
 * RecordReaders2. A lazily built descriptor maps each property to its wire number, protobuf name
 * and JSON name, and every instance returns that one shared descriptor. The encoded size is read
 * through a per-instance lazy, so it is only computed on first use.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField
import images.ImageKey

/**
 * Every property has a default, so ChordEditPickerState() yields the all-default message that
 * defaultState holds; auditionIcon defaults to ImageKey.fromValue(0) rather than to null.
 */
data class ChordEditPickerState(
    val rootPicker: TextPickerState? = null,
    val typePicker: TextPickerState? = null,
    val onBassPicker: TextPickerState? = null,
    val auditionIcon: ImageKey = ImageKey.fromValue(0),
    val tapAudition: SPAction? = null,
    val cancelButton: FramedTextButtonState? = null,
    val doneButton: FramedTextButtonState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {

    // The encoded size is computed once and cached.
    private val protoSizeLazy: Lazy<Int> = lazy {
        // Calls the Message interface's own protoSize getter, which the override below hides;
        // because every property is a val, the cached number stays valid for this instance, and
        // copy() builds a new instance with its own lazy.
        super.protoSize
    }
    override val protoSize: Int
        get() = protoSizeLazy.value

    companion object : Message.Companion<ChordEditPickerState> {
        override fun decodeWith(u: MessageDecoder): ChordEditPickerState =
            RecordReaders2.readChordEditPickerState(this, u)

        /**
         * Built on first access and then reused by all instances; this@Companion::descriptor
         * passes a property reference rather than its value, so each field can point back to this
         * descriptor without re-entering the lazy initializer while it is still running.
         */
        override val descriptor: MessageDescriptor<ChordEditPickerState> by lazy {
            // Capacity 7 matches the seven fields added below, which are listed in ascending
            // wire-number order from 299111 to 733559 rather than in constructor order.
            val fieldsList = ArrayList<FieldDescriptor<ChordEditPickerState, *>>(7)
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "done_button",
                    number = 299111,
                    type = FieldDescriptor.Type.Message(messageCompanion = FramedTextButtonState.Companion),
                    value = ChordEditPickerState::doneButton,
                    jsonName = "doneButton"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "tap_audition",
                    number = 310038,
                    type = FieldDescriptor.Type.Message(messageCompanion = SPAction.Companion),
                    value = ChordEditPickerState::tapAudition,
                    jsonName = "tapAudition"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "cancel_button",
                    number = 402514,
                    type = FieldDescriptor.Type.Message(messageCompanion = FramedTextButtonState.Companion),
                    value = ChordEditPickerState::cancelButton,
                    jsonName = "cancelButton"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "audition_icon",
                    number = 475765,
                    type = FieldDescriptor.Type.Enum(enumCompanion = ImageKey.Companion),
                    value = ChordEditPickerState::auditionIcon,
                    jsonName = "auditionIcon"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "root_picker",
                    number = 494491,
                    type = FieldDescriptor.Type.Message(messageCompanion = TextPickerState.Companion),
                    value = ChordEditPickerState::rootPicker,
                    jsonName = "rootPicker"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "on_bass_picker",
                    number = 587490,
                    type = FieldDescriptor.Type.Message(messageCompanion = TextPickerState.Companion),
                    value = ChordEditPickerState::onBassPicker,
                    jsonName = "onBassPicker"
                )
            )
            fieldsList.add(
                FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "type_picker",
                    number = 733559,
                    type = FieldDescriptor.Type.Message(messageCompanion = TextPickerState.Companion),
                    value = ChordEditPickerState::typePicker,
                    jsonName = "typePicker"
                )
            )
            MessageDescriptor(
                fullName = "ChordEditPickerState",
                messageClass = ChordEditPickerState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
        /**
         * One shared all-default instance, created only when first read.
         */
        val defaultState: Lazy<ChordEditPickerState> = lazy { ChordEditPickerState() }
    }

    /**
     * Delegates to the companion so every instance reports the same descriptor object.
     */
    override val descriptor: MessageDescriptor<ChordEditPickerState>
        get() = Companion.descriptor
}
