/*
 * Defines an immutable pbandk protobuf message for one equalizer band. It holds an enum center
 * frequency (field 1) and two int64 values, gain (field 2) and q (field 3), plus any fields not
 * recognised while decoding. The companion builds the shared descriptor and default instance
 * lazily on first access and hands decoding to decodeMEQBandValues. equals and hashCode cover all
 * four properties, unknown fields included.
 */
package app.model3

import app.model3.EqFrequency as PBMasterEQFrequencyAllValue
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor

/**
 * Every property has a default, so MEQBandValues() yields the all-defaults message that
 * defaultInstance caches.
 */
class MEQBandValues(
    val centerFrequency: PBMasterEQFrequencyAllValue = PBMasterEQFrequencyAllValue.fromValue(0),
    val gain: Long = 0L,
    val q: Long = 0L,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap(),
) : Message {

    companion object : Message.Companion<MEQBandValues> {

        override val descriptor: MessageDescriptor<MEQBandValues>
            get() = descriptorLazy.value

        override fun decodeWith(u: MessageDecoder): MEQBandValues = decodeMEQBandValues(u)

        private val defaultLazy: Lazy<MEQBandValues> = lazy {
            MEQBandValues()
        }
        val defaultInstance: MEQBandValues
            get() = defaultLazy.value

        /**
         * The field names, numbers and JSON names here fix the wire and JSON layout.
         * Companion::descriptor is passed as a reference, so building the list does not read
         * descriptorLazy while it is still initialising.
         */
        private val descriptorLazy: Lazy<MessageDescriptor<MEQBandValues>> = lazy {
            val fieldsList = ArrayList<FieldDescriptor<MEQBandValues, *>>(3)
            fieldsList.add(FieldDescriptor(Companion::descriptor, "center_frequency", 1, FieldDescriptor.Type.Enum(PBMasterEQFrequencyAllValue), MEQBandValues::centerFrequency, jsonName = "centerFrequency"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "gain", 2, FieldDescriptor.Type.Primitive.Int64(), MEQBandValues::gain, jsonName = "gain"))
            fieldsList.add(FieldDescriptor(Companion::descriptor, "q", 3, FieldDescriptor.Type.Primitive.Int64(), MEQBandValues::q, jsonName = "q"))
            MessageDescriptor("MEQBandValues", MEQBandValues::class, Companion, fieldsList)
        }
    }

    // Size from the interface's default computation, cached after first use
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: MessageDescriptor<MEQBandValues>
        get() = MEQBandValues.descriptor

    /**
     * Two messages whose known fields are equal but whose unknownFields differ compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEQBandValues) return false
        if (centerFrequency != other.centerFrequency) return false
        if (gain != other.gain) return false
        if (q != other.q) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * Folds the same four properties as equals with the multiplier 31, so equal messages hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = centerFrequency.hashCode()
        result = result * 31 + gain.hashCode()
        result = result * 31 + q.hashCode()
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "MEQBandValues(centerFrequency=${centerFrequency}, gain=${gain}, q=${q}, unknownFields=${unknownFields})"
    }
}
