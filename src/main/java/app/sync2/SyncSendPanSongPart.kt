/*
 * sync receives part categories and returns a Completable with no value.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SyncSendPanSongPart {
    fun sync(categories: Set<PartKind>): Completable
}
