/*
 * Sends the song overall volume to the instrument during a sync when the Song category is
 * requested; otherwise it completes without sending.
 */
package app.sync2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.MaxSixtyFourMode
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import io.reactivex.Completable
import io.reactivex.CompletableSource

class SyncVolumeSongOverall(
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument()
) : VolumeSongOverallSource {

    override fun syncStream(categories: Set<PartKind>): Completable {
        // Deferred so the store is read at subscription, and the volume sent is the state current
        // then.
        return Completable.defer { deferVolumeSongOverall(categories) }
            .enhanceCompletable("SyncSendVolumeSongOverallSS")
    }

    private fun deferVolumeSongOverall(categories: Set<PartKind>): CompletableSource {
        return if (!categories.contains(PartKind.Song)) Completable.complete() else {
            val state = store.currentState()
            // Only MaxSixtyFourMode.No skips the send; any value other than No sends the volume.
            if (state.spec.maxSixtyFourMode == MaxSixtyFourMode.No)
                Completable.complete()
            else
                instrument.sendVolume(state.part.getVolumeOf(KeyboardPart.SongOverall).value, KeyboardPart.SongOverall, verify = false, useForce = false)
        }
    }
}
