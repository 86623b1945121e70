/*
 * StyleSelectSync implements fetch, acting only when Style is among the categories.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface StyleSelectSyncPort {
    fun fetch(categories: Set<PartKind>): Completable
}
