package app.model3

import app.model.d_2
import app.model.f_2
import app.model.g_2
import app.model.h_2

/**
 * As a data class, equals, hashCode and toString come from the three constructor properties;
 * protoSize sits in the body and stays out of them.
 */
data class PartInt(
    val key: PBPart = PBPart.fromValue(0),
    val value: Long = 0L,
    override val unknownFields: Map<Int, Any> = emptyMap(),
) : f_2 {

    companion object : f_2.a_2<PartInt> {

        override val descriptor: h_2<PartInt>
            get() = descriptorLazy.value

        override fun decodeWith(u: g_2): PartInt = decodePartInt(this, u)

        private val defaultLazy: Lazy<PartInt> = lazy {
            PartInt()
        }
        val defaultInstance: PartInt
            get() = defaultLazy.value

        private val descriptorLazy: Lazy<h_2<PartInt>> = lazy {
            val fieldsList = ArrayList<d_2<PartInt, *>>(2)
            // Same field numbers as PartBool; only the value kind differs.
            fieldsList.add(d_2(Companion::descriptor, "key", 1, d_2.a_2.a_3(PBPart), PartInt::key, jsonName = "key"))
            fieldsList.add(d_2(Companion::descriptor, "value", 2, d_2.a_2.c_2.f_2(), PartInt::value, jsonName = "value"))
            h_2("PartInt", PartInt::class, Companion, fieldsList)
        }
    }

    // Size from the interface's default computation, cached after first use
    override val protoSize: Int by lazy { super.protoSize }

    override val descriptor: h_2<PartInt>
        get() = PartInt.descriptor
}
