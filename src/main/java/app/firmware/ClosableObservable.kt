/*
 * Forwards every subscriber to the wrapped Observable unchanged, and close() runs only the
 * supplied callback, not any disposal of that stream.
 */
package app.firmware

import java.io.Closeable
import io.reactivex.Observable
import io.reactivex.Observer

open class ClosableObservable<T>(
    private val observable: Observable<T>,
    private val onClose: () -> Unit
) : Observable<T>(), Closeable {

    override fun subscribeActual(observer: Observer<in T>) {
        observable.subscribe(observer)
    }

    override fun close() {
        onClose()
    }
}
