/*
 * Groups a recording's style, three optional voice parts and a list of voice icons into one
 * immutable pbandk message. The companion's descriptor ties each property to a large field number
 * and describes nested messages through their own companions. Decoding is handed to
 * RecordStateDecoders.decodePage together with this companion. equals, hashCode and toString each
 * cover all five properties plus unknownFields, and protoSize is computed on first use and then
 * cached.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every part is nullable with a null default and voiceIcon defaults to an empty list, so calling
 * the constructor with no arguments gives the empty message that defaultInstance holds.
 */
class RecordMIDIState(
    val style: RecordStyleState? = null,
    val partMain: RecordVoiceState? = null,
    val partLayer: RecordVoiceState? = null,
    val partLeft: RecordVoiceState? = null,
    val voiceIcon: List<VoiceIconState> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {
    private val protoSizeLazy by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<RecordMIDIState>
        get() = Companion.descriptor

    override val protoSize: Int
        get() = protoSizeLazy

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordMIDIState) return false
        if (style != other.style) return false
        if (partMain != other.partMain) return false
        if (partLayer != other.partLayer) return false
        if (partLeft != other.partLeft) return false
        if (voiceIcon != other.voiceIcon) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The four nullable parts are folded first, with null hashing to 0, and then voiceIcon and
     * unknownFields are mixed in; for the default instance the fold gives 0, then 0*31+1 (empty
     * list) = 1, then 1*31+0 (empty map) = 31.
     */
    override fun hashCode(): Int = (((((listOf<Any?>(
        style,
        partMain,
        partLayer,
        partLeft,
    ).fold(0) { state, value ->
        state * 31 + value.hashCode()
    }) * 31 + voiceIcon.hashCode())) * 31 + unknownFields.hashCode()))

    override fun toString(): String = "RecordMIDIState(style=$style, partMain=$partMain, partLayer=$partLayer, partLeft=$partLeft, voiceIcon=$voiceIcon, unknownFields=$unknownFields)"

    companion object Companion : Message.Companion<RecordMIDIState> {
        val defaultInstance by lazy { RecordMIDIState() }

        /**
         * Built lazily on first access; each field points back through a property reference rather
         * than the value, so the descriptor can be named inside its own construction without
         * forcing it.
         */
        override val descriptor: MessageDescriptor<RecordMIDIState> by lazy {
            MessageDescriptor(
                fullName = "RecordMIDIState",
                messageClass = RecordMIDIState::class,
                messageCompanion = RecordMIDIState,
                fields = listOf<FieldDescriptor<RecordMIDIState, *>>(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "style",
                        number = 359_011,
                        type = FieldDescriptor.Type.Message(RecordStyleState),
                        value = RecordMIDIState::style,
                        jsonName = "style",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "part_left",
                        number = 440_080,
                        type = FieldDescriptor.Type.Message(RecordVoiceState),
                        value = RecordMIDIState::partLeft,
                        jsonName = "partLeft",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "voice_icon",
                        number = 460_715,
                        type = FieldDescriptor.Type.Repeated<VoiceIconState>(FieldDescriptor.Type.Message(VoiceIconState)),
                        value = RecordMIDIState::voiceIcon,
                        jsonName = "voiceIcon",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "part_main",
                        number = 649_566,
                        type = FieldDescriptor.Type.Message(RecordVoiceState),
                        value = RecordMIDIState::partMain,
                        jsonName = "partMain",
                    ),
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "part_layer",
                        number = 966_780,
                        type = FieldDescriptor.Type.Message(RecordVoiceState),
                        value = RecordMIDIState::partLayer,
                        jsonName = "partLayer",
                    ),
                ),
            )
        }

        override fun decodeWith(u: MessageDecoder): RecordMIDIState = RecordStateDecoders.decodePage(this, u)
    }
}
