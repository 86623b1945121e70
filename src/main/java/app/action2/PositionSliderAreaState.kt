/*
 * Models the playback position area as a protobuf message with two text labels plus an optional
 * audio slider and an optional MIDI slider, each of them a nested message. The companion's lazily
 * built descriptor maps every property to its field number, type and JSON name. decodeWith hands
 * decoding to decodeMenu. A secondary constructor builds the same state from four values with no
 * unknown fields. equals, hashCode and toString take in all five properties.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * The state of the slider area.
 */
class PositionSliderAreaState(
    val leftLabel: String = "",
    val rightLabel: String = "",
    val audioSlider: LeftOriginSliderState? = null,
    val midiSlider: HorizontalDivisionSliderState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /** The playback time items' names: the two labels, then the audio or the MIDI slider. */
    constructor(remainingElapsedTimeString: String, totalTimeString: String, elapsedTimeSliderState: LeftOriginSliderState? = null,
        measureSliderState: HorizontalDivisionSliderState? = null) : this(remainingElapsedTimeString, totalTimeString, elapsedTimeSliderState, measureSliderState, emptyMap())
    override val descriptor: MessageDescriptor<PositionSliderAreaState>
        get() = Companion.descriptor

    /**
     * Cached after the first computation, which relies on every property being a val.
     */
    override val protoSize: Int by lazy {
        super.protoSize
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PositionSliderAreaState) return false
        if (leftLabel != other.leftLabel) return false
        if (rightLabel != other.rightLabel) return false
        if (audioSlider != other.audioSlider) return false
        if (midiSlider != other.midiSlider) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    /**
     * Each step multiplies the running result by 31 before adding the next property's hash. A null
     * slider adds 0 through Kotlin's nullable hashCode extension, so two states that differ only
     * in which slider is null can still differ by position in the sum.
     */
    override fun hashCode(): Int {
        var result = leftLabel.hashCode()
        result = result * 31 + rightLabel.hashCode()
        result = result * 31 + audioSlider.hashCode()
        result = result * 31 + midiSlider.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "PositionSliderAreaState(leftLabel=$leftLabel, rightLabel=$rightLabel, audioSlider=$audioSlider, midiSlider=$midiSlider, unknownFields=$unknownFields)"

    companion object : Message.Companion<PositionSliderAreaState> {

        /**
         * Fields are listed in ascending number order: 294002, 316398, 399082, 513820. The labels
         * are plain strings without presence, so an empty label is their default value. The two
         * sliders are message fields that are null when absent. The MIDI slider names its
         * companion through RECORD, while the audio slider uses Companion.
         */
        override val descriptor: MessageDescriptor<PositionSliderAreaState> by lazy {
            MessageDescriptor(
                "PositionSliderAreaState",
                PositionSliderAreaState::class,
                this,
                listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "right_label",
                        number = 294002,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = PositionSliderAreaState::rightLabel,
                        jsonName = "rightLabel",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "midi_slider",
                        number = 316398,
                        type = FieldDescriptor.Type.Message(messageCompanion = HorizontalDivisionSliderState.RECORD),
                        value = PositionSliderAreaState::midiSlider,
                        jsonName = "midiSlider",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "audio_slider",
                        number = 399082,
                        type = FieldDescriptor.Type.Message(messageCompanion = LeftOriginSliderState.Companion),
                        value = PositionSliderAreaState::audioSlider,
                        jsonName = "audioSlider",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "left_label",
                        number = 513820,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = PositionSliderAreaState::leftLabel,
                        jsonName = "leftLabel",
                    ),
                )
            )
        }

        /**
         * A shared instance with empty labels, no sliders and no unknown fields, built on first
         * use.
         */
        val defaultInstance: PositionSliderAreaState by lazy {
            PositionSliderAreaState()
        }

        override fun decodeWith(u: MessageDecoder): PositionSliderAreaState = PositionSliderAreaState.decodeMenu(u)
    }
}
