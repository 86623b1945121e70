/*
 * One call taking a set of part categories, returning a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SongSyncPort {
    fun syncSong(categories: Set<PartKind>): Completable
}
