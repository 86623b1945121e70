/*
 * A single method mapping the requested part categories to a Completable result.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface HalfPedalPointSustainSender {
    fun sendHalfPedalPointSustain(categories: Set<PartKind>): Completable
}
