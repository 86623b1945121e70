/*
 * One call over the requested part categories, answered with a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface StyleSyncStartSync {
    fun sendStyleSyncStart(categories: Set<PartKind>): Completable
}
