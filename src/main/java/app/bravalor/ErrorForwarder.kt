/*
 * A Consumer that hands each error it receives to the wrapped emitter's onError.
 */
package app.bravalor

import io.reactivex.ObservableEmitter
import io.reactivex.functions.Consumer

class ErrorForwarder(
    private val observer: ObservableEmitter<*>,
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        observer.onError(it)
    }
}
