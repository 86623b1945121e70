/*
 * buildAction receives part categories; a Completable reports completion or error.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SectionChangeSensitivitySyncPort {
    fun buildAction(categories: Set<PartKind>): Completable
}
