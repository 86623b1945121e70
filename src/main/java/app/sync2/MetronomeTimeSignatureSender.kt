/*
 * syncMessages takes a set of part categories; a Completable reports the outcome.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface MetronomeTimeSignatureSender {
    fun syncMessages(categories: Set<PartKind>): Completable
}
