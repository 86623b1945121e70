/*
 * A single category-driven operation, reported as a Completable with no value.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface AutoChannelSetSync {
    fun sendAutoChannelSet(categories: Set<PartKind>): Completable
}
