/*
 * A single call over part categories whose result is a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PedalPartOnOffSoftSender {
    fun sendPedalPartOnOffSoft(categories: Set<PartKind>): Completable
}
