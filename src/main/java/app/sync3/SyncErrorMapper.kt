package app.sync3

import app.store.dispatchUpdate
import app.rx.function.i_2
import ze.f_2

internal class SyncErrorMapper(
    private val sync: StateSync
) : i_2<Throwable, f_2> {

    /**
     * Turns any upstream error into a store update that posts SyncFailureMessage.
     */
    override fun apply(t: Throwable): f_2 {
        return dispatchUpdate(sync.store, SyncFailureMessage(t))
    }
}
