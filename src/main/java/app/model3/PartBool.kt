package app.model3

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2

class PartBool(
    val key: PBPart = PBPart.fromValue(0),
    val value: Boolean = false,
    override val unknownFields: Map<Int, Any> = emptyMap(),
) : f_2 {

    companion object : f_2.a_2<PartBool> {

        override val descriptor: h_2<PartBool>
            get() = descriptorLazy.value

        override fun decodeWith(u: g_2): PartBool = decodePartBool(this, u)

        private val defaultLazy: Lazy<PartBool> = lazy {
            PartBool()
        }
        val defaultInstance: PartBool
            get() = defaultLazy.value

        private val descriptorLazy: Lazy<h_2<PartBool>> = lazy {
            // Descriptor is passed as a reference, not a value, since reading it here would
            // re-enter this lazy before it holds anything.
            val fieldsList = ArrayList<d_2<PartBool, *>>(2)
            fieldsList.add(d_2(Companion::descriptor, "key", 1, d_2.a_2.a_3(PBPart), PartBool::key, jsonName = "key"))
            fieldsList.add(d_2(Companion::descriptor, "value", 2, d_2.a_2.c_2.a_3(), PartBool::value, jsonName = "value"))
            h_2("PartBool", PartBool::class, Companion, fieldsList)
        }
    }

    // Size from the interface's default computation, cached after first use
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<PartBool>
        get() = PartBool.descriptor

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PartBool) return false
        if (key != other.key) return false
        if (value != other.value) return false
        // unknownFields counts for equality, so same key and value still differ if one kept extra
        // fields.
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        // A Boolean hashes as 1 or 0; with value true and empty unknownFields (hash 0) this gives
        // (key hash * 31 + 1) * 31.
        result = result * 31 + (if (value) 1 else 0)
        result = result * 31 + unknownFields.hashCode()
        return result
    }

    override fun toString(): String {
        return "PartBool(key=${key}, value=${value}, unknownFields=${unknownFields})"
    }
}
