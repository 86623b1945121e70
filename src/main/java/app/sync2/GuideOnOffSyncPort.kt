/*
 * syncGuideOnOff takes part categories; its outcome is a Completable, with no value.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface GuideOnOffSyncPort {
    fun syncGuideOnOff(categories: Set<PartKind>): Completable
}
