package app.firmware

import java.io.Closeable
import ze.k_2
import ze.o_2

open class ClosableObservable(
    private val observable: k_2<Any>,
    private val onClose: () -> Unit
) : k_2<Any>(), Closeable {

    override fun R0(observer: o_2<in Any>) {
        observable.b(observer)
    }

    /**
     * This only runs onClose. Existing subscriptions to the wrapped stream are left as they are.
     */
    override fun close() {
        onClose()
    }
}
