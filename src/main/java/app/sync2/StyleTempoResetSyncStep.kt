/*
 * createEffect takes a part-category set and returns a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface StyleTempoResetSyncStep {
    fun createEffect(categories: Set<PartKind>): Completable
}
