/*
 * Two operations over the same part-category set, each returning a Completable.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface ConfigRecord {
    fun fetch(categories: Set<PartKind>): Completable

    fun fetchOnIfNeeded(categories: Set<PartKind>): Completable
}
