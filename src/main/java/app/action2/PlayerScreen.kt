/*
 * Defines one screen's state as a protobuf message for the pbandk runtime: an immutable data class
 * holding the screen's parts, with a companion that supplies its schema and decoding. Decoding
 * goes through the companion's decodeWith, which hands the companion and the decoder to
 * ObjectParsers.readPlaylistDetails to build an instance. The schema is a MessageDescriptor built
 * once, lazily, by StyleMainStateProvider on first access of the companion's descriptor. Every
 * instance returns that same shared descriptor, so all instances share one field table. Each
 * constructor property except unknownFields has an entry there, and the descriptor's property
 * references read field values from an instance.
 */
package app.action2

import images.ImageKey
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default, so an empty message is PlayerScreen() and a decoder only needs to
 * pass what it read. Nested message fields are nullable, and null means the field is absent.
 * Repeated fields default to empty lists. Strings, Booleans, Longs and the Double default to "",
 * false, 0L and 0.0. The three chord indicator enums are nullable, while pictureImageKey is not
 * nullable and defaults to ImageKey.fromValue(0). Fields whose numbers are not in the descriptor
 * go into unknownFields, keyed by field number, and that map is empty by default. Being a data
 * class, copy() is the way to change one field and keep the rest.
 */
data class PlayerScreen(
    val mainAppbar: MainAppBarState? = null,
    val toolView: ToolViewState? = null,
    val portraitPlaySectionTitle: String = "",
    val styleTitle: String = "",
    val styleCategory: String = "",
    val styleTitleTapAction: SPAction? = null,
    val isSyncOn: Boolean = false,
    val syncButton: SegmentedControlCellState? = null,
    val syncPlayButton: PlayButtonState? = null,
    val volumeTitle: ListTitleState? = null,
    val volumeSlider: LeftOriginSliderState? = null,
    val tempoTitle: ListTitleState? = null,
    val tempoSlider: LeftOriginSliderState? = null,
    val tempoIncButton: IncDecButtonState? = null,
    val tempoDecButton: IncDecButtonState? = null,
    val tempoButton: FramedTextButtonState? = null,
    val partTitle: ListTitleState? = null,
    val segmentParts: List<SegmentedControlCellState> = emptyList(),
    val pictureImageKey: ImageKey = ImageKey.Companion.fromValue(0),
    val playButton: PlayButtonState? = null,
    val isChordIndicatorEnabled: Boolean = false,
    val isAutoSectionChangePlaying: Boolean = false,
    val sectionChangeTimingValue: String = "",
    val sectionChangeBeat: Long = 0L,
    val sectionChangeCurrentBeat: Long = 0L,
    val sectionChangeTimingBeat: Long = 0L,
    val velocityIndicatorValue: Double = 0.0,
    val sectionChangeButtons: List<SectionChangeButtonState> = emptyList(),
    val titleIndicatorExplanation: String = "",
    val syncButtonExplanation: String = "",
    val playButtonExplanation: String = "",
    val volumeSliderExplanation: String = "",
    val tempoSliderExplanation: String = "",
    val tempoButtonExplanation: String = "",
    val partSectionExplanation: String = "",
    val sectionChangeTimingExplanation: String = "",
    val velocityIndicatorExplanation: String = "",
    val sectionChangeButtonExplanation: String = "",
    val chordIndicatorChordRootValue: NoteName2? = null,
    val chordIndicatorChordTypeValue: ChordType? = null,
    val chordIndicatorOnBassNoteValue: NoteName2? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    // Returns the companion's lazily built descriptor rather than building one per instance. Every
    // PlayerScreen therefore hands the runtime the same MessageDescriptor object.
    override val descriptor: MessageDescriptor<PlayerScreen> get() = PanelMessage.descriptor

    // Serves as the Message.Companion that pbandk uses to decode this type. The descriptor passes
    // it as the message companion, so the runtime can reach decodeWith from the schema.
    companion object PanelMessage : Message.Companion<PlayerScreen> {
        /**
         * lazy runs the provider only on first access, and with Kotlin's default mode that happens
         * once even across threads. Later reads, including the instance getter above, return the
         * cached descriptor.
         */
        override val descriptor: MessageDescriptor<PlayerScreen> by lazy { StyleMainStateProvider() }

        /**
         * Decoding is delegated entirely to ObjectParsers.readPlaylistDetails, with this companion
         * passed in as the first argument. Whatever that call returns, or throws on bad input, is
         * passed straight back to the caller.
         */
        override fun decodeWith(u: MessageDecoder): PlayerScreen = ObjectParsers.readPlaylistDetails(this, u)
    }

    // Describes every field of the message: proto name, field number, type, property and JSON name.
    internal object StyleMainStateProvider : () -> MessageDescriptor<PlayerScreen> {
        /**
         * Builds the schema that pbandk reads to encode, decode and map the message to JSON. Each
         * FieldDescriptor pairs a proto field name and wire field number with a type and a
         * property reference. The runtime uses the reference to read the value from an instance.
         * The false argument marks the field as not being a oneof member, and the last argument is
         * the JSON name. Entries run in ascending field number, from 145384 to 926842. Message and
         * repeated types name the nested type's companion, so that type's own descriptor and
         * decoder are used. Enum(…, true) marks an enum with presence, matching the three nullable
         * chord properties. Enum(ImageKey) has no flag, matching the non-nullable pictureImageKey.
         */
        override fun invoke(): MessageDescriptor<PlayerScreen> {
            // Gives the companion object a local name so that the constructor arguments and each
            // field entry can refer to it. panelMessage::descriptor is passed as a property
            // reference, not as a value. Reading the value here would touch the lazy descriptor
            // while it is still being built, and the reference defers that read until a field
            // actually needs its owner.
            val panelMessage = PlayerScreen
            // The arguments are the proto message name "StyleMainState", the Kotlin class, the
            // companion and the field list. Any new constructor property needs a matching entry in
            // that list, with a unique field number and a type that agrees with the property's
            // nullability, or the runtime will not encode or decode it.
            return MessageDescriptor(
                "StyleMainState",
                PlayerScreen::class,
                panelMessage,
                arrayListOf(
                    FieldDescriptor(panelMessage::descriptor, "chord_indicator_chord_root_value", 145384, FieldDescriptor.Type.Enum(NoteName2, true), PlayerScreen::chordIndicatorChordRootValue, false, "chordIndicatorChordRootValue"),
                    FieldDescriptor(panelMessage::descriptor, "segment_parts", 157421, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SegmentedControlCellState)), PlayerScreen::segmentParts, false, "segmentParts"),
                    FieldDescriptor(panelMessage::descriptor, "title_indicator_explanation", 167355, FieldDescriptor.Type.Primitive.String(), PlayerScreen::titleIndicatorExplanation, false, "titleIndicatorExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "section_change_current_beat", 168521, FieldDescriptor.Type.Primitive.Int64(), PlayerScreen::sectionChangeCurrentBeat, false, "sectionChangeCurrentBeat"),
                    FieldDescriptor(panelMessage::descriptor, "sync_button_explanation", 168534, FieldDescriptor.Type.Primitive.String(), PlayerScreen::syncButtonExplanation, false, "syncButtonExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "section_change_timing_value", 355211, FieldDescriptor.Type.Primitive.String(), PlayerScreen::sectionChangeTimingValue, false, "sectionChangeTimingValue"),
                    FieldDescriptor(panelMessage::descriptor, "volume_slider", 362163, FieldDescriptor.Type.Message(LeftOriginSliderState), PlayerScreen::volumeSlider, false, "volumeSlider"),
                    FieldDescriptor(panelMessage::descriptor, "is_sync_on", 378113, FieldDescriptor.Type.Primitive.Bool(), PlayerScreen::isSyncOn, false, "isSyncOn"),
                    FieldDescriptor(panelMessage::descriptor, "part_title", 421453, FieldDescriptor.Type.Message(ListTitleState), PlayerScreen::partTitle, false, "partTitle"),
                    FieldDescriptor(panelMessage::descriptor, "chord_indicator_chord_type_value", 426842, FieldDescriptor.Type.Enum(ChordType, true), PlayerScreen::chordIndicatorChordTypeValue, false, "chordIndicatorChordTypeValue"),
                    FieldDescriptor(panelMessage::descriptor, "is_auto_section_change_playing", 436742, FieldDescriptor.Type.Primitive.Bool(), PlayerScreen::isAutoSectionChangePlaying, false, "isAutoSectionChangePlaying"),
                    FieldDescriptor(panelMessage::descriptor, "tempo_dec_button", 516741, FieldDescriptor.Type.Message(IncDecButtonState), PlayerScreen::tempoDecButton, false, "tempoDecButton"),
                    FieldDescriptor(panelMessage::descriptor, "volume_title", 521533, FieldDescriptor.Type.Message(ListTitleState), PlayerScreen::volumeTitle, false, "volumeTitle"),
                    FieldDescriptor(panelMessage::descriptor, "style_category", 521853, FieldDescriptor.Type.Primitive.String(), PlayerScreen::styleCategory, false, "styleCategory"),
                    FieldDescriptor(panelMessage::descriptor, "section_change_button_explanation", 525754, FieldDescriptor.Type.Primitive.String(), PlayerScreen::sectionChangeButtonExplanation, false, "sectionChangeButtonExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "tempo_slider", 527421, FieldDescriptor.Type.Message(LeftOriginSliderState), PlayerScreen::tempoSlider, false, "tempoSlider"),
                    FieldDescriptor(panelMessage::descriptor, "section_change_buttons", 528211, FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SectionChangeButtonState)), PlayerScreen::sectionChangeButtons, false, "sectionChangeButtons"),
                    FieldDescriptor(panelMessage::descriptor, "chord_indicator_on_bass_note_value", 531453, FieldDescriptor.Type.Enum(NoteName2, true), PlayerScreen::chordIndicatorOnBassNoteValue, false, "chordIndicatorOnBassNoteValue"),
                    FieldDescriptor(panelMessage::descriptor, "is_chord_indicator_enabled", 531454, FieldDescriptor.Type.Primitive.Bool(), PlayerScreen::isChordIndicatorEnabled, false, "isChordIndicatorEnabled"),
                    FieldDescriptor(panelMessage::descriptor, "play_button", 532564, FieldDescriptor.Type.Message(PlayButtonState), PlayerScreen::playButton, false, "playButton"),
                    FieldDescriptor(panelMessage::descriptor, "style_title_tap_action", 631453, FieldDescriptor.Type.Message(SPAction), PlayerScreen::styleTitleTapAction, false, "styleTitleTapAction"),
                    FieldDescriptor(panelMessage::descriptor, "tempo_button", 631464, FieldDescriptor.Type.Message(FramedTextButtonState), PlayerScreen::tempoButton, false, "tempoButton"),
                    FieldDescriptor(panelMessage::descriptor, "section_change_timing_explanation", 631478, FieldDescriptor.Type.Primitive.String(), PlayerScreen::sectionChangeTimingExplanation, false, "sectionChangeTimingExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "section_change_timing_beat", 631543, FieldDescriptor.Type.Primitive.Int64(), PlayerScreen::sectionChangeTimingBeat, false, "sectionChangeTimingBeat"),
                    FieldDescriptor(panelMessage::descriptor, "portrait_play_section_title", 631563, FieldDescriptor.Type.Primitive.String(), PlayerScreen::portraitPlaySectionTitle, false, "portraitPlaySectionTitle"),
                    FieldDescriptor(panelMessage::descriptor, "velocity_indicator_value", 631685, FieldDescriptor.Type.Primitive.Double(), PlayerScreen::velocityIndicatorValue, false, "velocityIndicatorValue"),
                    FieldDescriptor(panelMessage::descriptor, "tempo_title", 632643, FieldDescriptor.Type.Message(ListTitleState), PlayerScreen::tempoTitle, false, "tempoTitle"),
                    FieldDescriptor(panelMessage::descriptor, "sync_button", 641443, FieldDescriptor.Type.Message(SegmentedControlCellState), PlayerScreen::syncButton, false, "syncButton"),
                    FieldDescriptor(panelMessage::descriptor, "tempo_slider_explanation", 641575, FieldDescriptor.Type.Primitive.String(), PlayerScreen::tempoSliderExplanation, false, "tempoSliderExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "section_change_beat", 642156, FieldDescriptor.Type.Primitive.Int64(), PlayerScreen::sectionChangeBeat, false, "sectionChangeBeat"),
                    FieldDescriptor(panelMessage::descriptor, "play_button_explanation", 642157, FieldDescriptor.Type.Primitive.String(), PlayerScreen::playButtonExplanation, false, "playButtonExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "velocity_indicator_explanation", 653157, FieldDescriptor.Type.Primitive.String(), PlayerScreen::velocityIndicatorExplanation, false, "velocityIndicatorExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "sync_play_button", 721741, FieldDescriptor.Type.Message(PlayButtonState), PlayerScreen::syncPlayButton, false, "syncPlayButton"),
                    FieldDescriptor(panelMessage::descriptor, "main_appbar", 725742, FieldDescriptor.Type.Message(MainAppBarState), PlayerScreen::mainAppbar, false, "mainAppbar"),
                    FieldDescriptor(panelMessage::descriptor, "style_title", 742643, FieldDescriptor.Type.Primitive.String(), PlayerScreen::styleTitle, false, "styleTitle"),
                    FieldDescriptor(panelMessage::descriptor, "tempo_button_explanation", 753145, FieldDescriptor.Type.Primitive.String(), PlayerScreen::tempoButtonExplanation, false, "tempoButtonExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "part_section_explanation", 764214, FieldDescriptor.Type.Primitive.String(), PlayerScreen::partSectionExplanation, false, "partSectionExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "tempo_inc_button", 831432, FieldDescriptor.Type.Message(IncDecButtonState), PlayerScreen::tempoIncButton, false, "tempoIncButton"),
                    FieldDescriptor(panelMessage::descriptor, "picture_image_key", 842444, FieldDescriptor.Type.Enum(ImageKey), PlayerScreen::pictureImageKey, false, "pictureImageKey"),
                    FieldDescriptor(panelMessage::descriptor, "volume_slider_explanation", 863146, FieldDescriptor.Type.Primitive.String(), PlayerScreen::volumeSliderExplanation, false, "volumeSliderExplanation"),
                    FieldDescriptor(panelMessage::descriptor, "tool_view", 926842, FieldDescriptor.Type.Message(ToolViewState), PlayerScreen::toolView, false, "toolView"),
                )
            )
        }
    }
}
