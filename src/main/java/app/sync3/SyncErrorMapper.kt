/*
 * Error handler for a Completable chain that turns any Throwable into a dispatched store update.
 * The update appends a failure message, so the error ends up shown to the user instead of being
 * passed on.
 */
package app.sync3

import app.store.dispatchUpdate
import io.reactivex.functions.Function
import io.reactivex.CompletableSource

internal class SyncErrorMapper(
    private val sync: StateSync
) : Function<Throwable, CompletableSource> {

    override fun apply(t: Throwable): CompletableSource {
        return dispatchUpdate(sync.store, SyncFailureMessage(t))
    }
}
