/*
 * sync takes no arguments and returns a Completable signalling completion or error.
 */
package app.sync2

import io.reactivex.Completable

interface SyncSendActiveSensTransmit {
    fun sync(): Completable
}
