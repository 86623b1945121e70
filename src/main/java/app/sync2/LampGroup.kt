/*
 * One method: part categories in, a Completable out, carrying no value.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface LampGroup {
    fun sendStyleSectionSelect(categories: Set<PartKind>): Completable
}
