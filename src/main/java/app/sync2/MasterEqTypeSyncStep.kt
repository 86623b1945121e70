/*
 * createEffect turns the requested part categories into one Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface MasterEqTypeSyncStep {
    fun createEffect(categories: Set<PartKind>): Completable
}
