/*
 * A single method from part categories to one Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SyncPedalPartOnOffSender {
    fun sync(categories: Set<PartKind>): Completable
}
