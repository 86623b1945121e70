/*
 * Holds an explanation tile's state as a pbandk protobuf message: the explanation text, an
 * optional flag whose null means the field was not set, and unknown fields kept from decoding. The
 * two secondary constructors take the same text and flag in opposite parameter order, so the
 * argument types pick the overload. Both fill the same two fields, so either call yields an equal
 * instance. The companion builds the descriptor once, on first use, and decodeWith hands the
 * companion and decoder to RecordReaders.readLabeledRecord.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class ExplanationTileState(
    val explanation: String = "",
    val isPianoRoomSettingExplanation: Boolean? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /** The touch curve screen's names (PianoSettingTouchSections), its flag first. */
    constructor(visible: Boolean, text: String) :
        this(explanation = text, isPianoRoomSettingExplanation = visible)

    private val protoSizeLazy by lazy {
        super.protoSize
    }
    override val descriptor: MessageDescriptor<ExplanationTileState>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy

    // The argument names the piano setting panels build the tile with: the text, and the piano
    // room explanation flag as isLargeSizeText.
    constructor(text: String, isLargeSizeText: Boolean) :
        this(explanation = text, isPianoRoomSettingExplanation = isLargeSizeText)

    override fun toString(): String = """ExplanationTileState(explanation=$explanation, isPianoRoomSettingExplanation=$isPianoRoomSettingExplanation, unknownFields=$unknownFields)"""

    /**
     * The nullable flag is hashed with Kotlin's null-safe hashCode, so null gives 0 and true gives
     * 1231. For example, text "" with the flag true and no unknown fields hashes to
     * (0*31+1231)*31+0 = 38161.
     */
    override fun hashCode(): Int = (explanation.hashCode() * 31 +
            isPianoRoomSettingExplanation.hashCode()) * 31 +
                    unknownFields.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ExplanationTileState) return false
        if (explanation != other.explanation) return false
        if (isPianoRoomSettingExplanation != other.isPianoRoomSettingExplanation) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    companion object Companion :
        Message.Companion<ExplanationTileState> {
        override val descriptor: MessageDescriptor<ExplanationTileState>
            get() = descriptorLazy.value

        private val defaultInstance by lazy {
            ExplanationTileState(explanation = "")
        }
        private val descriptorLazy: Lazy<MessageDescriptor<ExplanationTileState>> = lazy {
        MessageDescriptor("ExplanationTileState", ExplanationTileState::class, this,
           arrayListOf(
               FieldDescriptor(
               this::descriptor, name = "explanation", number = 135742, FieldDescriptor.Type.Primitive.String(),
           ExplanationTileState::explanation,
           jsonName = "explanation"), 
FieldDescriptor(
           this::descriptor, name = "is_piano_room_setting_explanation", number = 425742, FieldDescriptor.Type.Primitive.Bool(true),
           ExplanationTileState::isPianoRoomSettingExplanation,
           jsonName = "isPianoRoomSettingExplanation")))}

override fun decodeWith(u: MessageDecoder): ExplanationTileState= RecordReaders.readLabeledRecord(ExplanationTileState, u)
}
}
