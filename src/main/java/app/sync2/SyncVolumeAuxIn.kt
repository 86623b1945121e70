/*
 * Declares syncForCategories, taking a set of part kinds and returning a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SyncVolumeAuxIn {
    fun syncForCategories(categories: Set<PartKind>): Completable
}
