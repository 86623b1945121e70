/*
 * syncMessages takes a part-category set and yields a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface ReverbDepthMicSender {
    fun syncMessages(categories: Set<PartKind>): Completable
}
