/*
 * Inline wrapper for protobuf wire-type codes; its private constructor allows only the six
 * constants below.
 */
package ui

@JvmInline
value class WireType private constructor(val value: Int) {
    companion object {
        val VARINT = WireType(0)
        val I64 = WireType(1)
        val LEN = WireType(2)
        val SGROUP = WireType(3)
        val EGROUP = WireType(4)
        val I32 = WireType(5)
    }
}
