/*
 * A single call mapping the requested part categories to a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PanSongOverallSyncPort {
    fun syncPanSongOverall(categories: Set<PartKind>): Completable
}
