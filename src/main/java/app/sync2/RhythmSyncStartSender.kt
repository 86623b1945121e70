/*
 * One method: given part categories, it returns a Completable to subscribe to.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface RhythmSyncStartSender {
    fun sendRhythmSyncStart(categories: Set<PartKind>): Completable
}
