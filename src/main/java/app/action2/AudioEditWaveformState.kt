/*
 * Holds a protobuf message with one repeated field of SPPoint entries, plus any unknown fields
 * kept from the input, for use with the pbandk runtime. The companion builds one field descriptor
 * on first use and hands it to every instance. Decoding enters through the companion's decodeWith,
 * which passes the decoder on to readItems.
 */
package app.action2

import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

class AudioEditWaveformState(
    val graphPoints: List<SPPoint> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : Message {
    // Computed once by the message interface's default size calculation.
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val descriptor: MessageDescriptor<AudioEditWaveformState>
        get() = Companion.descriptor
    /**
     * The lazy holder works the size out on the first read and reuses it after that. This relies
     * on the constructor values staying as they were, and both fields are read-only properties.
     */
    override val protoSize: Int
        get() = protoSizeLazy.value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is AudioEditWaveformState) {
            return false
        }
        if (this.graphPoints != other.graphPoints) {
            return false
        }
        if (this.unknownFields != other.unknownFields) {
            return false
        }
        return true
    }

    /**
     * Starts from the list's hash and folds in the unknown fields with factor 31. For the default
     * instance, the empty list hashes to 1 and the empty map to 0, so the result is 1 * 31 + 0 =
     * 31.
     */
    override fun hashCode(): Int {
        var result = this.graphPoints.hashCode()
        result = (result * 31) + this.unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "AudioEditWaveformState(graphPoints=${this.graphPoints}, unknownFields=${this.unknownFields})"

    companion object : Message.Companion<AudioEditWaveformState> {
        override val descriptor: MessageDescriptor<AudioEditWaveformState>
            get() = descriptorLazy.value
        /**
         * Each field points back through this::descriptor, a property reference that is only read
         * later. That keeps the lazy block from reading the descriptor while the descriptor is
         * still being built.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<AudioEditWaveformState>> = lazy {
            val fieldDescriptorList: MutableList<FieldDescriptor<AudioEditWaveformState, *>> = ArrayList(1)
            fieldDescriptorList.add(
                FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "graph_points",
                    jsonName = "graphPoints",
                    number = 789545,
                    type = FieldDescriptor.Type.Repeated(
                        valueType = FieldDescriptor.Type.Message(
                            messageCompanion = SPPoint.Companion
                        )
                    ),
                    value = AudioEditWaveformState::graphPoints
                )
            )
            MessageDescriptor(
                fullName = "AudioEditWaveformState",
                messageClass = AudioEditWaveformState::class,
                messageCompanion = this,
                fields = fieldDescriptorList
            )
        }

        private val defaultInstanceLazy: Lazy<AudioEditWaveformState> = lazy {
            AudioEditWaveformState()
        }

        override fun decodeWith(u: MessageDecoder): AudioEditWaveformState = readItems(this, u)
    }
}
