/*
 * Keeps the overall style volume in step between app and instrument when a sync covers
 * PartKind.Style. The spec's connectionRequiredModeI picks the direction. ConnectionRequired reads
 * the volume from the instrument and writes it into the store, Yes sends the stored volume to the
 * instrument, and No does nothing. The state is read at subscription because the task is deferred.
 */
package app.sync2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.settings7.ConnectionRequiredModeI
import app.state.KeyboardPart
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.CompletableSource

class VolumeStyleOverallSync(
    val store: AppStore = InjectorHolder.injector.getAppStore(),
    val instrument: MidiControlSurface = InjectorHolder.injector.getMidiControlSurface(),
) : VolumeStyleOverallSyncPort {

    override fun createSyncTask(categories: Set<PartKind>): Completable {
        return Completable.defer { fetchStyleOverall(categories, this) }
            .enhanceCompletable("SyncFetchOrSendVolumeStyleOverallSS")
    }

    companion object {
        fun fetchStyleOverall(categories: Set<PartKind>, sync: VolumeStyleOverallSync): CompletableSource {
            if (!categories.contains(PartKind.Style)) {
                return Completable.complete()
            }
            val appState = sync.store.state
            return when (appState.spec.connectionRequiredModeI) {
                // The store is updated only after getVolume succeeds. If the read fails, the error
                // reaches the task and the state stays as it was. The reported volume is converted
                // to Long for setVolumeLevel.
                ConnectionRequiredModeI.ConnectionRequired -> sync.instrument.getVolume(KeyboardPart.StyleOverall)
                    .flatMapCompletable { volume -> syncToRemote(sync, volume.toLong()) }
                ConnectionRequiredModeI.No -> Completable.complete()
                ConnectionRequiredModeI.Yes -> sync.instrument.sendVolume(
                    appState.part.getVolumeOf(KeyboardPart.StyleOverall).value,
                    KeyboardPart.StyleOverall, false, false
                )
            }
        }

        // Stores the volume reported by the instrument in the app state.
        private fun syncToRemote(sync: VolumeStyleOverallSync, volume: Long): CompletableSource {
            return sync.store.dispatchUpdate { it.part.setVolumeLevel(KeyboardPart.StyleOverall, volume) }
        }
    }

}
