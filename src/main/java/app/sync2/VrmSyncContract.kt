/*
 * Declares fetch, which maps a set of part kinds to a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface VrmSyncContract {
    fun fetch(categories: Set<PartKind>): Completable
}
