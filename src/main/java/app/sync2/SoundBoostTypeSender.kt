/*
 * A single method: part categories in, one Completable out.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface SoundBoostTypeSender {
    fun sendSoundBoostType(categories: Set<PartKind>): Completable
}
