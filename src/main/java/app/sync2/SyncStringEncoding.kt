/*
 * Declares one parameterless sync operation that returns a Completable for callers to subscribe
 * to.
 */
package app.sync2

import io.reactivex.Completable

interface SyncStringEncoding {
    fun sync(): Completable
}
