/*
 * An immutable pbandk protobuf message that holds the state of an audio editing screen: a title,
 * start and volume texts, close, start and trimming buttons, position and volume sliders, an
 * explanation tile, and any unrecognized fields kept in unknownFields. equals and hashCode cover
 * every property, unknownFields included. The companion lazily builds one shared descriptor that
 * maps each property to its wire field number. decodeWith hands decoding to readProfile, and
 * protoSize is computed once per instance and then cached.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Strings default to empty, nested messages default to null and unknownFields defaults to an empty
 * map. A no-argument instance therefore equals defaultInstance.
 */
public class AudioEditState(
    public val title: String = String(),
    public val closeButton: TextButtonState? = null,
    public val startText: String = String(),
    public val startButton: IconButtonState? = null,
    public val positionSlider: LeftOriginSliderState? = null,
    public val volumeText: String = String(),
    public val volumeSlider: LeftOriginSliderState? = null,
    public val trimmingButton: FramedTextButtonState? = null,
    public val explanation: ExplanationTileState? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    /**
     * Returns the companion's single lazily built descriptor rather than building one per
     * instance, so every instance shares one descriptor object.
     */
    public override val descriptor: MessageDescriptor<AudioEditState>
        get() = AudioEditState.descriptor

    /**
     * super.protoSize is evaluated on the first read and the value is reused after that.
     * SYNCHRONIZED makes concurrent first reads compute it only once.
     */
    private val protoSizeLazy: Lazy<Int> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        super.protoSize
    }

    public override val protoSize: Int
        get() = protoSizeLazy.value

    /**
     * Compares properties in declaration order and returns false at the first mismatch. Because
     * unknownFields is compared too, two messages that differ only in unrecognized fields are not
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AudioEditState) return false
        if (title != other.title) {
            return false
        }
        if (closeButton != other.closeButton) {
            return false
        }
        if (startText != other.startText) {
            return false
        }
        if (startButton != other.startButton) {
            return false
        }
        if (positionSlider != other.positionSlider) {
            return false
        }
        if (volumeText != other.volumeText) {
            return false
        }
        if (volumeSlider != other.volumeSlider) {
            return false
        }
        if (trimmingButton != other.trimmingButton) {
            return false
        }
        if (explanation != other.explanation) {
            return false
        }
        if (unknownFields != other.unknownFields) {
            return false
        }
        return true
    }

    /**
     * Folds the same properties that equals compares, using multiplier 31, and a null message
     * counts as 0. For a default instance every term is 0, because an empty string, null and an
     * empty map each hash to 0, so the result is 0.
     */
    public override fun hashCode(): Int {
        var result = title.hashCode()
        result = result * 31 + (closeButton?.hashCode() ?: 0)
        result = result * 31 + startText.hashCode()
        result = result * 31 + (startButton?.hashCode() ?: 0)
        result = result * 31 + (positionSlider?.hashCode() ?: 0)
        result = result * 31 + volumeText.hashCode()
        result = result * 31 + (volumeSlider?.hashCode() ?: 0)
        result = result * 31 + (trimmingButton?.hashCode() ?: 0)
        result = result * 31 + (explanation?.hashCode() ?: 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    /**
     * Lists every property, including unknownFields, in declaration order.
     */
    public override fun toString(): String =
            "AudioEditState(title=$title, closeButton=$closeButton, startText=$startText, startButton=$startButton, positionSlider=$positionSlider, volumeText=$volumeText, volumeSlider=$volumeSlider, trimmingButton=$trimmingButton, explanation=$explanation, unknownFields=$unknownFields)"

    public companion object Companion : Message.Companion<AudioEditState> {
        /**
         * The empty message is created on first access and then shared.
         */
        public val defaultInstance: AudioEditState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AudioEditState()
        }

        /**
         * The list capacity of 9 matches the nine fields added below. They are added in ascending
         * field number order (134091 up to 878298), not in constructor order. Each entry points
         * back through the property reference this@Companion::descriptor instead of reading
         * descriptor directly. A direct read would re-enter this lazy block while it is still
         * running.
         */
        public override val descriptor: MessageDescriptor<AudioEditState> by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val fieldsList = ArrayList<FieldDescriptor<AudioEditState, *>>(9)
            fieldsList.apply {
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "close_button",
                    number = 134091,
                    type = FieldDescriptor.Type.Message(messageCompanion = TextButtonState),
                    value = AudioEditState::closeButton,
                    jsonName = "closeButton",
                    ))
                // volume_text is a plain string field. At its default the value is empty rather
                // than null.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "volume_text",
                    number = 234521,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = AudioEditState::volumeText,
                    jsonName = "volumeText",
                    ))
                // volume_slider and position_slider both use the LeftOriginSliderState companion,
                // so they decode to the same type and differ only by field number.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "volume_slider",
                    number = 408593,
                    type = FieldDescriptor.Type.Message(messageCompanion = LeftOriginSliderState),
                    value = AudioEditState::volumeSlider,
                    jsonName = "volumeSlider",
                    ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "trimming_button",
                    number = 482167,
                    type = FieldDescriptor.Type.Message(messageCompanion = FramedTextButtonState),
                    value = AudioEditState::trimmingButton,
                    jsonName = "trimmingButton",
                    ))
                // title is declared first in the class, but its field number 512186 places it
                // fifth here.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "title",
                    number = 512186,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = AudioEditState::title,
                    jsonName = "title",
                    ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "start_button",
                    number = 535253,
                    type = FieldDescriptor.Type.Message(messageCompanion = IconButtonState),
                    value = AudioEditState::startButton,
                    jsonName = "startButton",
                    ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "position_slider",
                    number = 542006,
                    type = FieldDescriptor.Type.Message(messageCompanion = LeftOriginSliderState),
                    value = AudioEditState::positionSlider,
                    jsonName = "positionSlider",
                    ))
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "start_text",
                    number = 834987,
                    type = FieldDescriptor.Type.Primitive.String(),
                    value = AudioEditState::startText,
                    jsonName = "startText",
                    ))
                // explanation has the highest number, 878298, and closes the list.
                add(FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "explanation",
                    number = 878298,
                    type = FieldDescriptor.Type.Message(messageCompanion = ExplanationTileState),
                    value = AudioEditState::explanation,
                    jsonName = "explanation",
                    ))
            }

            // fullName is the bare message name with no package prefix.
            MessageDescriptor(
                    fullName = "AudioEditState",
                    messageClass = AudioEditState::class,
                    messageCompanion = this,
                    fields = fieldsList,
            )
        }

        /**
         * Decoding is passed to readProfile together with this companion and the decoder it was
         * given.
         */
        public override fun decodeWith(u: MessageDecoder): AudioEditState =
                readProfile(AudioEditState, u)
    }
}
