/*
 * A single method from the requested part categories to a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PedalUpDownPitchSender {
    fun sendPedalUpDownPitch(categories: Set<PartKind>): Completable
}
