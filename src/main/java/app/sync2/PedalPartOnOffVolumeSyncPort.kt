/*
 * buildAction turns part categories into a Completable the caller subscribes to.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface PedalPartOnOffVolumeSyncPort {
    fun buildAction(categories: Set<PartKind>): Completable
}
