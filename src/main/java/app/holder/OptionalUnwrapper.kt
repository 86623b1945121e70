/*
 * A flatMap function that emits a holder's value when it is non-null and emits nothing when it is
 * null.
 */
package app.holder

import io.reactivex.functions.Function
import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object OptionalUnwrapper : Function<ValueHolder<Any?>, ObservableSource<Any>> {

    override fun apply(element: ValueHolder<Any?>): ObservableSource<Any> {
        return element.value?.let { Observable.just(it) } ?: Observable.empty<Any>()
    }
}
