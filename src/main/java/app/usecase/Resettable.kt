/*
 * A single reset step, which AfterDisconnectedSSImpl runs first after a disconnect.
 */
package app.usecase

import io.reactivex.Completable

interface Resettable {
    fun reset(): Completable
}
