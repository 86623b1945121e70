/*
 * Casts each item back to T and emits it. Because of erasure, the unchecked cast cannot fail here.
 */
package app.bravalor

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class ValueForwarder<T : Any>(
    private val observer: ObservableEmitter<T>,
) : Consumer<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(it: Any) {
        observer.onNext(it as T)
    }
}
