/*
 * createAction takes a part-category set and returns one Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PedalPartOnOffPitchBendUC {
    fun createAction(categories : Set<PartKind>) : Completable
}
