/*
 * Describes the metronome screen state as a pbandk protobuf message, so it can be encoded, decoded
 * and mapped to JSON. MetronomeViewModel holds the values as immutable properties with
 * protobuf-style defaults. MetronomeStateFactory builds a descriptor that gives each field its
 * wire name, number, type, getter and JSON name. The companion builds that descriptor once, on
 * first access, and every instance returns it. Decoding goes from the companion's decodeWith into
 * decodeMetronomeViewModel, and the getters named in the descriptor are how field values are read
 * back out of an instance.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

// Builds the protobuf descriptor of the "MetronomeState" message.
internal object MetronomeStateFactory : () -> MessageDescriptor<MetronomeViewModel> {
    /**
     * Runs on every call and returns a new descriptor each time; the companion's lazy descriptor
     * calls it once, so callers share a single result rather than invoking the factory themselves.
     */
    override fun invoke(): MessageDescriptor<MetronomeViewModel> {
        // Equals the number of add calls below (23, one per property other than unknownFields) and
        // only sizes the ArrayList up front; a mismatch would not lose fields, since the list
        // grows as needed.
        val numElements = 23
        // The companion serves two roles below: it is the messageCompanion of the descriptor, and
        // every field refers back to its descriptor property.
        val metronomeMessage = MetronomeViewModel.Companion
        // Wire names use snake_case and jsonName uses the camelCase property name; fields are
        // added in ascending order of field number, from 104804 up to 984752, so a new field
        // belongs at the position its number gives it.
        return MessageDescriptor(
            fullName = "MetronomeState",
            messageClass = MetronomeViewModel::class,
            messageCompanion = metronomeMessage,
            fields = ArrayList<FieldDescriptor<MetronomeViewModel, *>>(numElements).apply {
                // messageDescriptor is passed as the property reference
                // metronomeMessage::descriptor and is not read, because reading it here would
                // re-enter the lazy initializer that is running this code. Field 104804 gives tag
                // 104804 * 8 = 838432, which is below 2^21 and so takes three varint bytes.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "picker_beat_rhythm",
                        number = 104804,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = TextPickerState.Companion
                        ),
                        value = MetronomeViewModel::pickerBeatRhythm,
                        jsonName = "pickerBeatRhythm"
                    )
                )
                // title is a plain string field whose property defaults to the empty string; its
                // tag 146842 * 8 = 1174736 is also below 2^21, so it still takes three bytes.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "title",
                        number = 146842,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = MetronomeViewModel::title,
                        jsonName = "title"
                    )
                )
                // beat_rhythm_name is the last field with a three-byte tag; any number from 262144
                // upward gives a tag of at least 2^21 and needs four bytes.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "beat_rhythm_name",
                        number = 204590,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = MetronomeViewModel::beatRhythmName,
                        jsonName = "beatRhythmName"
                    )
                )
                // volume_slider (tag 362163 * 8 = 2897304, four bytes) shares
                // LeftOriginSliderState with tempo_slider; like every nested message field here,
                // its property defaults to null.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "volume_slider",
                        number = 362163,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = LeftOriginSliderState.Companion
                        ),
                        value = MetronomeViewModel::volumeSlider,
                        jsonName = "volumeSlider"
                    )
                )
                // One of five separate explanation strings (play button, beat rhythm, volume
                // slider, tempo slider, tempo button), each defaulting to the empty string.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "beat_rhythm_explanation",
                        number = 484987,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = MetronomeViewModel::beatRhythmExplanation,
                        jsonName = "beatRhythmExplanation"
                    )
                )
                // MetronomeTitleState is the type of three fields, beat_rhythm_title, volume_title
                // and tempo_title, so a change to that message affects all three.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "beat_rhythm_title",
                        number = 514856,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = MetronomeTitleState.Companion
                        ),
                        value = MetronomeViewModel::beatRhythmTitle,
                        jsonName = "beatRhythmTitle"
                    )
                )
                // tempo_dec_button and tempo_inc_button (831432) share IncDecButtonState; only the
                // number and getter tell them apart, so swapping the getters would exchange the
                // two buttons on the wire.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "tempo_dec_button",
                        number = 516741,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = IncDecButtonState.Companion
                        ),
                        value = MetronomeViewModel::tempoDecButton,
                        jsonName = "tempoDecButton"
                    )
                )
                // volume_title sits between tempo_dec_button and tempo_slider because the list
                // follows field numbers, not the grouping of the properties.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "volume_title",
                        number = 521533,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = MetronomeTitleState.Companion
                        ),
                        value = MetronomeViewModel::volumeTitle,
                        jsonName = "volumeTitle"
                    )
                )
                // tempo_slider uses the same slider message as volume_slider; the getter reference
                // decides which property number 527421 reads.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "tempo_slider",
                        number = 527421,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = LeftOriginSliderState.Companion
                        ),
                        value = MetronomeViewModel::tempoSlider,
                        jsonName = "tempoSlider"
                    )
                )
                // play_button is the only field typed MetronomePlayButtonState.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "play_button",
                        number = 532564,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = MetronomePlayButtonState.Companion
                        ),
                        value = MetronomeViewModel::playButton,
                        jsonName = "playButton"
                    )
                )
                // switches is the only repeated field: its type wraps the element message in
                // Repeated, and its property is a List that defaults to empty, so an instance with
                // no switches holds an empty list, not null.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "switches",
                        number = 548136,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Message(
                                messageCompanion = MetronomeOnOffSwitchState.Companion
                            )
                        ),
                        value = MetronomeViewModel::switches,
                        jsonName = "switches"
                    )
                )
                // beat_rhythm_is_enabled is the only bool field; its property defaults to false,
                // which is also the protobuf default for bool.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "beat_rhythm_is_enabled",
                        number = 548204,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        value = MetronomeViewModel::beatRhythmIsEnabled,
                        jsonName = "beatRhythmIsEnabled"
                    )
                )
                // app_bar_right_text_button uses TextButtonState, while tempo_button uses the
                // distinct FramedTextButtonState.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "app_bar_right_text_button",
                        number = 584869,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = TextButtonState.Companion
                        ),
                        value = MetronomeViewModel::appBarRightTextButton,
                        jsonName = "appBarRightTextButton"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "play_button_explanation",
                        number = 596047,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = MetronomeViewModel::playButtonExplanation,
                        jsonName = "playButtonExplanation"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "tempo_button",
                        number = 631464,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = FramedTextButtonState.Companion
                        ),
                        value = MetronomeViewModel::tempoButton,
                        jsonName = "tempoButton"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "tempo_title",
                        number = 632643,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = MetronomeTitleState.Companion
                        ),
                        value = MetronomeViewModel::tempoTitle,
                        jsonName = "tempoTitle"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "tempo_slider_explanation",
                        number = 641575,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = MetronomeViewModel::tempoSliderExplanation,
                        jsonName = "tempoSliderExplanation"
                    )
                )
                // help_button_tap_action holds an SPAction message rather than a widget state; it
                // sits beside help_on_icon_button and help_off_icon_button, which share
                // IconButtonState.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "help_button_tap_action",
                        number = 688324,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = SPAction.Companion
                        ),
                        value = MetronomeViewModel::helpButtonTapAction,
                        jsonName = "helpButtonTapAction"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "help_on_icon_button",
                        number = 694783,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = IconButtonState.Companion
                        ),
                        value = MetronomeViewModel::helpOnIconButton,
                        jsonName = "helpOnIconButton"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "tempo_button_explanation",
                        number = 753145,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = MetronomeViewModel::tempoButtonExplanation,
                        jsonName = "tempoButtonExplanation"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "tempo_inc_button",
                        number = 831432,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = IncDecButtonState.Companion
                        ),
                        value = MetronomeViewModel::tempoIncButton,
                        jsonName = "tempoIncButton"
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "volume_slider_explanation",
                        number = 863146,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = MetronomeViewModel::volumeSliderExplanation,
                        jsonName = "volumeSliderExplanation"
                    )
                )
                // help_off_icon_button has the largest number, 984752, so it stays last; its tag
                // 984752 * 8 = 7878016 is below 2^28 and still fits in four varint bytes.
                add(
                    FieldDescriptor(
                        messageDescriptor = metronomeMessage::descriptor,
                        name = "help_off_icon_button",
                        number = 984752,
                        type = FieldDescriptor.Type.Message(
                            messageCompanion = IconButtonState.Companion
                        ),
                        value = MetronomeViewModel::helpOffIconButton,
                        jsonName = "helpOffIconButton"
                    )
                )
            }
        )
    }
}

/**
 * The "MetronomeState" message the front end receives; its fields and numbers are those of
 * [MetronomeStateFactory].
 */
public data class MetronomeViewModel(
    public val title: String = "",
    public val helpOffIconButton: IconButtonState? = null,
    public val helpOnIconButton: IconButtonState? = null,
    public val helpButtonTapAction: SPAction? = null,
    public val appBarRightTextButton: TextButtonState? = null,
    public val playButton: MetronomePlayButtonState? = null,
    public val beatRhythmTitle: MetronomeTitleState? = null,
    public val beatRhythmName: String = "",
    public val pickerBeatRhythm: TextPickerState? = null,
    public val beatRhythmIsEnabled: Boolean = false,
    public val volumeTitle: MetronomeTitleState? = null,
    public val volumeSlider: LeftOriginSliderState? = null,
    public val tempoTitle: MetronomeTitleState? = null,
    public val tempoSlider: LeftOriginSliderState? = null,
    public val tempoIncButton: IncDecButtonState? = null,
    public val tempoDecButton: IncDecButtonState? = null,
    public val tempoButton: FramedTextButtonState? = null,
    public val switches: List<MetronomeOnOffSwitchState> = emptyList(),
    public val playButtonExplanation: String = "",
    public val beatRhythmExplanation: String = "",
    public val volumeSliderExplanation: String = "",
    public val tempoSliderExplanation: String = "",
    public val tempoButtonExplanation: String = "",
    public override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Reads the companion's descriptor on each access instead of storing it, so no instance holds
     * its own copy and all of them share the one that MetronomeStateFactory builds.
     */
    public override val descriptor: MessageDescriptor<MetronomeViewModel>
        get() = Companion.descriptor

    /**
     * Computed on first access and then cached for this instance; every constructor property is a
     * val, and copy() produces a new instance with its own cache.
     */
    public override val protoSize: Int by lazy { super.protoSize }

    /**
     * Gives the library its entry points for this type: a default value, the descriptor and
     * decoding.
     */
    public companion object : Message.Companion<MetronomeViewModel> {
        /**
         * Built once, on first access, from every default: empty strings, null messages, false, an
         * empty switches list and no unknown fields; by data-class equality it equals
         * MetronomeViewModel().
         */
        public val defaultInstance: MetronomeViewModel by lazy { MetronomeViewModel() }

        /**
         * Lazy, so the descriptor is built only once, on first access; MetronomeStateFactory()
         * invokes the factory object, whose fields point back here through
         * metronomeMessage::descriptor.
         */
        public override val descriptor: MessageDescriptor<MetronomeViewModel> by lazy { MetronomeStateFactory() }

        /**
         * Passes the companion and the decoder u to decodeMetronomeViewModel, which produces the
         * decoded instance.
         */
        public override fun decodeWith(u: MessageDecoder): MetronomeViewModel = decodeMetronomeViewModel(this, u)
    }
}

