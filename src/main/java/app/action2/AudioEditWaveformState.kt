package app.action2

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2

/**
 * Two instances are equal only when graph points and unknown fields both match; point order
 * counts, since list equality is ordered.
 */
class AudioEditWaveformState(
    val graphPoints: List<SPPoint> = emptyList(),
    override val unknownFields: Map<Int, Any> = emptyMap()
) : f_2 {
    // Computed once by the message interface's default size calculation.
    private val protoSizeLazy: Lazy<Int> = lazy { super.protoSize }
    override val descriptor: h_2
        get() = Companion.descriptor
    /**
     * The size is computed on first read and reused for the life of the instance.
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

    override fun hashCode(): Int {
        var result = this.graphPoints.hashCode()
        // Fields are combined in the same order as in equals, so equal instances hash alike. For
        // the default instance, the empty list gives 1 and the empty map gives 0, so the result is
        // 1 * 31 + 0 = 31.
        result = (result * 31) + this.unknownFields.hashCode()
        return result
    }

    override fun toString(): String =
        "AudioEditWaveformState(graphPoints=${this.graphPoints}, unknownFields=${this.unknownFields})"

    companion object : f_2.a_2<AudioEditWaveformState> {
        override val descriptor: h_2
            get() = descriptorLazy.value
        /**
         * Built on first access. The field refers back through the property reference
         * this::descriptor, so the descriptor is not read while this initializer is still running.
         */
        private val descriptorLazy: Lazy<h_2> = lazy {
            val fieldDescriptorList: MutableList<d_2> = ArrayList(1)
            fieldDescriptorList.add(
                d_2(
                    containingDescriptor = this::descriptor,
                    fieldName = "graph_points",
                    jsonFieldName = "graphPoints",
                    tag = 789545,
                    type = d_2.a_2.d_3(
                        elementType = d_2.a_2.b_2(
                            messageCompanion = SPPoint.Companion
                        )
                    ),
                    valueProp = AudioEditWaveformState::graphPoints
                )
            )
            h_2(
                simpleName = "AudioEditWaveformState",
                kotlinClass = AudioEditWaveformState::class,
                messageCompanion = this,
                fieldDescriptorList = fieldDescriptorList
            )
        }

        private val defaultInstanceLazy: Lazy<AudioEditWaveformState> = lazy {
            AudioEditWaveformState()
        }

        override fun decodeWith(u: g_2): AudioEditWaveformState = StateFactories.readItems(this, u)
    }
}
