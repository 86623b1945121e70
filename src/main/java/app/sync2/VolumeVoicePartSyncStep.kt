/*
 * Declares createEffect, which builds a Completable from a set of part kinds.
 */
package app.sync2

import app.state.PartKind
import io.reactivex.Completable

interface VolumeVoicePartSyncStep {
    fun createEffect(categories: Set<PartKind>): Completable
}
