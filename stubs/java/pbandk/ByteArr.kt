// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): the value of a
// bytes field, compared by content. Written from its callers.
package pbandk

class ByteArr(val array: ByteArray) {
    override fun equals(other: Any?): Boolean = other is ByteArr && array.contentEquals(other.array)

    override fun hashCode(): Int = array.contentHashCode()

    override fun toString(): String = "ByteArr(size=${array.size})"

    companion object {
        val empty = ByteArr(ByteArray(0))
    }
}
