/*
 * A holder of two values whose fields can be reassigned after construction, and which is marked
 * Serializable.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.util

import java.io.Serializable

class MutablePair<A, B>(var first: A, var second: B) : Serializable {
    override fun toString(): String = "($first, $second)"


    /**
     * Copies the current two values into an immutable Pair, so later reassignments do not change
     * the result.
     */
    fun toPair() = Pair(first, second)
}
