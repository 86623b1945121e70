/*
 * createAction maps a set of part categories to one Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface StylePartUC {
    fun createAction(categories : Set<PartKind>) : Completable
}
