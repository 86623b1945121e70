package app.firmware

import java.io.Closeable
import io.reactivex.Observable
import io.reactivex.Observer

open class ClosableObservable(
    private val observable: Observable<Any>,
    private val onClose: () -> Unit
) : Observable<Any>(), Closeable {

    override fun subscribeActual(observer: Observer<in Any>) {
        observable.subscribe(observer)
    }

    /**
     * This only runs onClose. Existing subscriptions to the wrapped stream are left as they are.
     */
    override fun close() {
        onClose()
    }
}
