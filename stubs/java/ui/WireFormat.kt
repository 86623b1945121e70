// Stand-in for the protobuf runtime's wire-format sizes (pbandk, not served here), which the
// project's UnknownField and the pbandk stand-in use.
package ui

object WireFormat {
    fun tag(fieldNum: Int, wireType: Int): Int = (fieldNum shl 3) or wireType

    fun tagSize(fieldNum: Int): Int = varintSize(tag(fieldNum, 0).toLong())

    fun varintSize(value: Long): Int {
        var rest = value ushr 7
        var size = 1
        while (rest != 0L) {
            rest = rest ushr 7
            size++
        }
        return size
    }
}
