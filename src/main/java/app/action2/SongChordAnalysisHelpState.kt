/*
 * A pbandk message with a single string field, message (field number 968166), that also keeps
 * unknownFields so they survive re-encoding. The companion Decoder builds the field descriptor
 * lazily on first use. Both the instance's descriptor and its protoSize depend on that descriptor.
 * Decoding is delegated to decodeEntry with the companion itself, and equals and hashCode compare
 * both message and unknownFields.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

class SongChordAnalysisHelpState(
    val message: String = "",
    override val unknownFields: Map<Int, UnknownField> = emptyMap(),
) : Message {

    override val descriptor: MessageDescriptor<SongChordAnalysisHelpState>
        get() = Decoder.descriptor

    /**
     * The size from the default Message implementation is computed on first access and then cached
     * for the life of the instance, because message and unknownFields are read-only properties.
     */
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }

    override val protoSize: Int
        get() = protoSizeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SongChordAnalysisHelpState) return false

        if (message != other.message) return false
        if (unknownFields != other.unknownFields) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, a message hash of 2 and an unknownFields hash of 5 give 2 × 31 + 5 = 67.
        return message.hashCode() * 31 + unknownFields.hashCode()
    }

    override fun toString(): String {
        return "SongChordAnalysisHelpState(message=$message, unknownFields=$unknownFields)"
    }

    companion object Decoder : Message.Companion<SongChordAnalysisHelpState> {
        override val descriptor: MessageDescriptor<SongChordAnalysisHelpState> by lazy {
            // The capacity of 1 matches the single field, and jsonName equals the proto field
            // name.
            val fields = ArrayList<FieldDescriptor<SongChordAnalysisHelpState, *>>(1)
            fields.add(
                FieldDescriptor(this::descriptor, "message", 968166, FieldDescriptor.Type.Primitive.String(), SongChordAnalysisHelpState::message, jsonName = "message"),
            )
            MessageDescriptor(
                "SongChordAnalysisHelpState",
                SongChordAnalysisHelpState::class,
                this,
                fields,
            )
        }

        private val default by lazy {
            SongChordAnalysisHelpState()
        }

        override fun decodeWith(u: MessageDecoder): SongChordAnalysisHelpState {
            return decodeEntry(this, u)
        }
    }
}
