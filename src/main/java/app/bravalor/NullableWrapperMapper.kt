/*
 * Wraps each non-null item in a NullableWrapper, so it can share a stream with a null placeholder.
 */
package app.bravalor

import app.holder.ValueHolder as NullableWrapper
import io.reactivex.functions.Function

object NullableWrapperMapper : Function<Any, NullableWrapper<Any?>> {

    override fun apply(it: Any): NullableWrapper<Any?> {
        return NullableWrapper(it)
    }
}
