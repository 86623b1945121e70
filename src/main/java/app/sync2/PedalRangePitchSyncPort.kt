/*
 * One call taking part categories; a Completable carries its outcome.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PedalRangePitchSyncPort {
    fun syncPedalRangePitch(categories: Set<PartKind>): Completable
}
