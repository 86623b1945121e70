package app.model3

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2

/**
 * Every field defaults to a zero value, so defaultInstance equals any MEQBandValues() built with
 * no arguments.
 */
class MEQBandValues(
    val centerFrequency: PBMasterEQFrequencyAllValue = PBMasterEQFrequencyAllValue.fromValue(0),
    val gain: Long = 0L,
    val q: Long = 0L,
    override val unknownFields: Map<Int, Any> = emptyMap(),
) : f_2 {

    companion object : f_2.a_2<MEQBandValues> {

        override val descriptor: h_2<MEQBandValues>
            get() = descriptorLazy.value

        override fun decodeWith(u: g_2): MEQBandValues = decodeMEQBandValues(this, u)

        private val defaultLazy: Lazy<MEQBandValues> = lazy {
            MEQBandValues()
        }
        val defaultInstance: MEQBandValues
            get() = defaultLazy.value

        /**
         * Built on first access, so each field can point back at descriptor without a cycle during
         * class setup.
         */
        private val descriptorLazy: Lazy<h_2<MEQBandValues>> = lazy {
            val fieldsList = ArrayList<d_2<MEQBandValues, *>>(3)
            // The proto name is snake_case while jsonName holds the camelCase form used for JSON.
            fieldsList.add(d_2(Companion::descriptor, "center_frequency", 1, d_2.a_2.a_3(PBMasterEQFrequencyAllValue), MEQBandValues::centerFrequency, jsonName = "centerFrequency"))
            fieldsList.add(d_2(Companion::descriptor, "gain", 2, d_2.a_2.c_2.f_2(), MEQBandValues::gain, jsonName = "gain"))
            fieldsList.add(d_2(Companion::descriptor, "q", 3, d_2.a_2.c_2.f_2(), MEQBandValues::q, jsonName = "q"))
            h_2("MEQBandValues", MEQBandValues::class, Companion, fieldsList)
        }
    }

    // Size from the interface's default computation, cached after first use
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<MEQBandValues>
        get() = MEQBandValues.descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MEQBandValues) return false
        if (centerFrequency != other.centerFrequency) return false
        if (gain != other.gain) return false
        if (q != other.q) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // Hashes the same four properties equals compares, so equal bands get equal hashes; each
        // step multiplies the running result by 31.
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
