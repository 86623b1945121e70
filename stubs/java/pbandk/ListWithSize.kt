// Stand-in for the pbandk protobuf runtime (pro.streem.pbandk, not served here): the read-only list
// that decoded repeated fields are held in, and the builder the decoders fill. Written from its callers.
package pbandk

class ListWithSize<T> private constructor(private val list: List<T>) : List<T> by list {
    override fun equals(other: Any?): Boolean = list == other

    override fun hashCode(): Int = list.hashCode()

    override fun toString(): String = list.toString()

    class Builder<T> : ArrayList<T>() {
        companion object {
            /** The builder's items as a read-only list; a builder that was never made gives an empty one. */
            fun <T> fixed(builder: Builder<T>?): ListWithSize<T> = ListWithSize(builder?.toList() ?: emptyList())
        }
    }
}
