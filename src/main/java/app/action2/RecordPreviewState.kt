/*
 * Holds the record preview screen's UI state as an immutable pbandk protobuf message. It has three
 * strings, seven optional nested widget-state messages and the unknown fields kept from decoding.
 * The companion lazily builds one descriptor that maps each property to a field name, number, wire
 * type and JSON name, and the library's generic size and encoding code reads it. Decoding enters
 * through the companion's decodeWith. Equality, hashing and text output cover every property,
 * unknown fields included.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The UI state for the record preview screen.
 */
class RecordPreviewState(
    val title: String = "",
    val songNameField: TextFieldState? = null,
    val startText: String = "",
    val startButton: IconButtonState? = null,
    val volumeText: String = "",
    val volumeSlider: LeftOriginSliderState? = null,
    val cancelButton: FramedTextButtonState? = null,
    val saveButton: FramedTextButtonState? = null,
    val positionSlider: LeftOriginSliderState? = null,
    val midiPositionSlider: HorizontalDivisionSliderState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Computed by the Message default on first read and then cached. This is possible because
     * every property here is a val and can't be reassigned after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }
    /**
     * Every instance returns the one descriptor held by the companion instead of building its own.
     */
    override val descriptor: MessageDescriptor<RecordPreviewState> get() = Companion.descriptor
    /**
     * Checks identity first, then compares properties in constructor order and stops at the first
     * mismatch. Nested messages are compared through their own equals, and a null property matches
     * only null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordPreviewState) return false
        if (title != other.title) return false
        if (songNameField != other.songNameField) return false
        if (startText != other.startText) return false
        if (startButton != other.startButton) return false
        if (volumeText != other.volumeText) return false
        if (volumeSlider != other.volumeSlider) return false
        if (cancelButton != other.cancelButton) return false
        if (saveButton != other.saveButton) return false
        if (positionSlider != other.positionSlider) return false
        if (midiPositionSlider != other.midiPositionSlider) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds the properties in constructor order with the usual multiply-by-31 step, and a null
     * nested message adds 0. For the all-default instance every term is 0, because empty strings
     * and an empty map hash to 0, so the result is 0. Reordering these steps changes the hash
     * values, which is harmless as long as equal states still hash alike.
     */
    override fun hashCode(): Int {
        var hc = title.hashCode()
        hc *= 31
        hc += songNameField?.hashCode() ?: 0
        hc *= 31
        hc += startText.hashCode()
        hc *= 31
        hc += startButton?.hashCode() ?: 0
        hc *= 31
        hc += volumeText.hashCode()
        hc *= 31
        hc += volumeSlider?.hashCode() ?: 0
        hc *= 31
        hc += cancelButton?.hashCode() ?: 0
        hc *= 31
        hc += saveButton?.hashCode() ?: 0
        hc *= 31
        hc += positionSlider?.hashCode() ?: 0
        hc *= 31
        hc += midiPositionSlider?.hashCode() ?: 0
        hc *= 31
        hc += unknownFields.hashCode()
        return hc
    }

    /**
     * Lists every property, rendering nested messages with their own toString and nulls as null.
     */
    override fun toString(): String = "RecordPreviewState(" +
        "title=$title, " +
        "songNameField=$songNameField, " +
        "startText=$startText, " +
        "startButton=$startButton, " +
        "volumeText=$volumeText, " +
        "volumeSlider=$volumeSlider, " +
        "cancelButton=$cancelButton, " +
        "saveButton=$saveButton, " +
        "positionSlider=$positionSlider, " +
        "midiPositionSlider=$midiPositionSlider, " +
        "unknownFields=$unknownFields)"

    /**
     * Acts as the Message.Companion through which the library finds this type's descriptor and
     * decodes it.
     */
    companion object Companion : Message.Companion<RecordPreviewState> {
        /**
         * Built lazily on first use. Each FieldDescriptor refers back to this descriptor through a
         * property reference, so an entry can name its owner without reading the value while it is
         * still being initialised.
         */
        override val descriptor: MessageDescriptor<RecordPreviewState> by lazy {
            // Capacity 10 matches the ten entries added below. The entries run in ascending field
            // number, not constructor order, so a new entry keeps that order by going where its
            // number fits.
            val fieldsList = ArrayList<FieldDescriptor<RecordPreviewState, *>>(10)
            fieldsList.apply {
                // position_slider has the smallest number here, 174961, so it comes first in the
                // list.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "position_slider",
                        number = 174961,
                        type = FieldDescriptor.Type.Message(messageCompanion = LeftOriginSliderState.Companion),
                        jsonName = "positionSlider",
                        value = RecordPreviewState::positionSlider
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "volume_text",
                        number = 234521,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "volumeText",
                        value = RecordPreviewState::volumeText
                    )
                )
                // The nested message type is given through HorizontalDivisionSliderState.RECORD,
                // whereas the other message fields pass a Companion object.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "midi_position_slider",
                        number = 316398,
                        type = FieldDescriptor.Type.Message(messageCompanion = HorizontalDivisionSliderState.RECORD),
                        jsonName = "midiPositionSlider",
                        value = RecordPreviewState::midiPositionSlider
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "song_name_field",
                        number = 449026,
                        type = FieldDescriptor.Type.Message(messageCompanion = TextFieldState.Companion),
                        jsonName = "songNameField",
                        value = RecordPreviewState::songNameField
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "volume_slider",
                        number = 632528,
                        type = FieldDescriptor.Type.Message(messageCompanion = LeftOriginSliderState.Companion),
                        jsonName = "volumeSlider",
                        value = RecordPreviewState::volumeSlider
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "cancel_button",
                        number = 797614,
                        type = FieldDescriptor.Type.Message(messageCompanion = FramedTextButtonState.Companion),
                        jsonName = "cancelButton",
                        value = RecordPreviewState::cancelButton
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start_text",
                        number = 834987,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "startText",
                        value = RecordPreviewState::startText
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start_button",
                        number = 940141,
                        type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState.Companion),
                        jsonName = "startButton",
                        value = RecordPreviewState::startButton
                    )
                )
                // The title property is first in constructor order, but its number, 983770, places
                // it second to last in this list.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "title",
                        number = 983770,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "title",
                        value = RecordPreviewState::title
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "save_button",
                        number = 994856,
                        type = FieldDescriptor.Type.Message(messageCompanion = FramedTextButtonState.Companion),
                        jsonName = "saveButton",
                        value = RecordPreviewState::saveButton
                    )
                )
            }
            // fullName carries no package prefix, and passing this as messageCompanion links the
            // descriptor back to this companion's decodeWith.
            MessageDescriptor(
                fullName = "RecordPreviewState",
                messageClass = RecordPreviewState::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
        private val defaultInstance by lazy { RecordPreviewState() }

        /**
         * Passes the decoder straight on to RecordPreviewState.decode and returns whatever that
         * builds.
         */
        override fun decodeWith(u: MessageDecoder): RecordPreviewState =
            RecordPreviewState.decode(u)
    }
}
