/*
 * Defines a protobuf message for a voice id: a validity flag (tag 1), a part enum (tag 2) and a
 * 64-bit id (tag 3). They default to false, the part for number 0, and 0. The companion builds the
 * descriptor on first access and routes decoding to decodeSettings. Each instance computes its
 * encoded size lazily, only once.
 */
package app.model3

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

data class VoiceIdValue(
    val voiceIdIsValid: kotlin.Boolean = false,
    val part: PBPart = PBPart.fromValue(0),
    val voiceId: kotlin.Long = 0L,
    override val unknownFields: Map<kotlin.Int, UnknownField> = emptyMap()
) : Message {
    override val descriptor: MessageDescriptor<VoiceIdValue> get() = VoiceIdValue.descriptor

    /**
     * Computed on first read; every field is a val, so the result cannot go stale.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val protoSize: Int get() = protoSizeLazy.value

    
    companion object : Message.Companion<VoiceIdValue> {
        private val defaultLazy: Lazy<VoiceIdValue> = lazy { VoiceIdValue() }
        private val descriptorLazy: Lazy<MessageDescriptor<VoiceIdValue>> = lazy {
            val fields = ArrayList<FieldDescriptor<VoiceIdValue, *>>(3)
            // The wire name is snake_case, while the last argument holds the camelCase form.
            fields.add(FieldDescriptor(VoiceIdValue.Companion::descriptor, "voice_id_is_valid", 1, FieldDescriptor.Type.Primitive.Bool(), VoiceIdValue::voiceIdIsValid, false, "voiceIdIsValid"))
            fields.add(FieldDescriptor(VoiceIdValue.Companion::descriptor, "part", 2, FieldDescriptor.Type.Enum(PBPart), VoiceIdValue::part, false, "part"))
            fields.add(FieldDescriptor(VoiceIdValue.Companion::descriptor, "voice_id", 3, FieldDescriptor.Type.Primitive.Int64(), VoiceIdValue::voiceId, false, "voiceId"))
            MessageDescriptor("VoiceIdValue", VoiceIdValue::class, VoiceIdValue.Companion, fields)
        }

        val default: VoiceIdValue by defaultLazy
        override val descriptor: MessageDescriptor<VoiceIdValue> by descriptorLazy

        override fun decodeWith(u: MessageDecoder): VoiceIdValue = VoiceIdValue.decodeSettings(u)
    }

}
