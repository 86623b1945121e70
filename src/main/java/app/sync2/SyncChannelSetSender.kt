/*
 * sync receives the requested part categories and yields a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SyncChannelSetSender {
    fun sync(categories: Set<PartKind>): Completable
}
