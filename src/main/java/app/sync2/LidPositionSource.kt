/*
 * syncStream receives a set of part categories and gives back a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface LidPositionSource {
    fun syncStream(categories: Set<PartKind>): Completable
}
