/*
 * Drops holders with a null value and emits the other values unwrapped, using the untyped
 * OptionalUnwrapper through a cast.
 */
package app.holder

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

fun <T : Any> Observable<ValueHolder<T?>>.flatMapNonNull(): Observable<T> {
    @Suppress("UNCHECKED_CAST")
    return flatMap(OptionalUnwrapper as Function<ValueHolder<T?>, ObservableSource<T>>)
}
