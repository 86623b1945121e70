/*
 * syncForCategories receives a set of part categories and returns a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SyncMicNoiseGate {
    fun syncForCategories(categories: Set<PartKind>): Completable
}
