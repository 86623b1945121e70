/*
 * sync maps the requested part categories to a Completable result.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SyncSendGuideType {
    fun sync(categories: Set<PartKind>): Completable
}
