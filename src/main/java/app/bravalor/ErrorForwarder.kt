package app.bravalor

import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.functions.Consumer

class ErrorForwarder(
    private val observer: ObservableEmitter<*>,
) : Consumer<Throwable> {

    /**
     * Passes the queued sequence's error straight to the caller.
     */
    override fun accept(it: Throwable) {
        observer.onError(it)
    }
}
