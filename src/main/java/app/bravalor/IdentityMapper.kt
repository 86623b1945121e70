/*
 * Returns its argument unchanged, widening a sequence's item type to Any.
 */
package app.bravalor

import io.reactivex.functions.Function

object IdentityMapper : Function<Any, Any> {

    override fun apply(it: Any): Any {
        return it
    }
}
