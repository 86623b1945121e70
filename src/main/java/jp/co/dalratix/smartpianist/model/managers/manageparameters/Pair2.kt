/*
 * Any Pair2 equals any other Pair2 whatever its type argument, every instance hashes to zero, and
 * toString always returns the same fixed text.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters

class Pair2<SomeHashable> {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Pair2<*>) return false

        if (null != null) return false
        if (null != null) return false

        return true
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        return "Pair2(a=null, b=null)"
    }


}
