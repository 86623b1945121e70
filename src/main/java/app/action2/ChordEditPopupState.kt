/*
 * Defines the immutable chord edit popup message and its protobuf metadata: ten typed fields plus
 * a map of unknown fields. The companion lazily builds one shared descriptor that lists each
 * field's proto name, number, wire type and property getter, and the instance descriptor property
 * returns it. Decoding is delegated to RecordReaders2.readChordEditPopupState. Constructor
 * defaults mirror protobuf defaults, so defaultState, an instance built with no arguments, has
 * empty strings, an empty chord list, null messages and the section enum from value 0.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/** Protobuf message `ChordEditPopupState`: the state of the chord edit popup. */
public data class ChordEditPopupState(
    public val beatPosition: SPMusicalPosition? = null,
    public val titleChord: String = "",
    public val recommendedChords: List<ChordState> = emptyList(),
    public val selectedChord: ChordState? = null,
    public val tapChord: SPAction? = null,
    public val titleChordOtherButton: String = "",
    public val tapChordOther: SPAction? = null,
    public val titleSection: String = "",
    public val selectedSection: ChordSection = ChordSection.fromValue(0),
    public val tapSection: SPAction? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Every instance returns the same companion descriptor, which is built once on first use
     * rather than once per message.
     */
    override val descriptor: MessageDescriptor<ChordEditPopupState> get() = ChordEditPopupState.descriptor

    /**
     * The size is computed on first access by the Message default and then cached for this
     * instance, so repeated encodes of the same object do not recompute it.
     */
    override val protoSize: Int by lazy { super.protoSize }

    override fun toString(): String =
        "ChordEditPopupState(beatPosition=$beatPosition, titleChord=$titleChord, recommendedChords=$recommendedChords, selectedChord=$selectedChord, tapChord=$tapChord, titleChordOtherButton=$titleChordOtherButton, tapChordOther=$tapChordOther, titleSection=$titleSection, selectedSection=$selectedSection, tapSection=$tapSection, unknownFields=$unknownFields)"

    public companion object : Message.Companion<ChordEditPopupState> {
        public val defaultState: ChordEditPopupState by lazy { ChordEditPopupState() }

        override val descriptor: MessageDescriptor<ChordEditPopupState> by lazy {
            // Capacity 10 matches the ten fields added below. Entries are ordered by ascending
            // field number, from 104143 up to 758651, not by constructor order, so a new field
            // keeps this ordering when inserted at its numeric position.
            val fields = ArrayList<FieldDescriptor<ChordEditPopupState, *>>(10)
            // this@Companion::descriptor passes a property reference rather than the value,
            // because the lazy descriptor is still being built while these field descriptors are
            // created.
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "title_chord",
                    104143,
                    FieldDescriptor.Type.Primitive.String(),
                    ChordEditPopupState::titleChord,
                    false,
                    "titleChord",
                )
            )
            // This is a repeated message field: the List property maps to zero or more ChordState
            // messages, each handled through ChordState.Companion.
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "recommended_chords",
                    251270,
                    FieldDescriptor.Type.Repeated<ChordState>(
                        FieldDescriptor.Type.Message(ChordState.Companion)
                    ),
                    ChordEditPopupState::recommendedChords,
                    false,
                    "recommendedChords",
                )
            )
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "tap_chord_other",
                    266109,
                    FieldDescriptor.Type.Message(SPAction.Companion),
                    ChordEditPopupState::tapChordOther,
                    false,
                    "tapChordOther",
                )
            )
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "selected_chord",
                    364423,
                    FieldDescriptor.Type.Message(ChordState.Companion),
                    ChordEditPopupState::selectedChord,
                    false,
                    "selectedChord",
                )
            )
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "beat_position",
                    403568,
                    FieldDescriptor.Type.Message(SPMusicalPosition.Companion),
                    ChordEditPopupState::beatPosition,
                    false,
                    "beatPosition",
                )
            )
            // Three action fields, tap_chord here plus tap_chord_other and tap_section, share the
            // SPAction message type.
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "tap_chord",
                    419465,
                    FieldDescriptor.Type.Message(SPAction.Companion),
                    ChordEditPopupState::tapChord,
                    false,
                    "tapChord",
                )
            )
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "tap_section",
                    694510,
                    FieldDescriptor.Type.Message(SPAction.Companion),
                    ChordEditPopupState::tapSection,
                    false,
                    "tapSection",
                )
            )
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "title_section",
                    754523,
                    FieldDescriptor.Type.Primitive.String(),
                    ChordEditPopupState::titleSection,
                    false,
                    "titleSection",
                )
            )
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "title_chord_other_button",
                    756032,
                    FieldDescriptor.Type.Primitive.String(),
                    ChordEditPopupState::titleChordOtherButton,
                    false,
                    "titleChordOtherButton",
                )
            )
            // The enum field is resolved through ChordSection.Companion, the same companion whose
            // fromValue supplies the constructor default.
            fields.add(
                FieldDescriptor(
                    this@Companion::descriptor,
                    "selected_section",
                    758651,
                    FieldDescriptor.Type.Enum(ChordSection.Companion),
                    ChordEditPopupState::selectedSection,
                    false,
                    "selectedSection",
                )
            )
            // The descriptor ties together the proto message name, the Kotlin class, this
            // companion and the field list.
            MessageDescriptor("ChordEditPopupState", ChordEditPopupState::class, this@Companion, fields)
        }

        /**
         * Decoding is delegated to RecordReaders2, which receives this companion along with the
         * source.
         */
        override fun decodeWith(source: MessageDecoder): ChordEditPopupState = RecordReaders2.readChordEditPopupState(this, source)
    }
}
