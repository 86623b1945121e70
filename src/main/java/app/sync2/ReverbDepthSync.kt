/*
 * One call over part categories; completion or error comes via a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface ReverbDepthSync {
    fun sendReverbDepths(categories: Set<PartKind>): Completable
}
