/*
 * Declares syncForCategories, which turns a set of part kinds into one Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SyncTrsVolume {
    fun syncForCategories(categories: Set<PartKind>): Completable
}
