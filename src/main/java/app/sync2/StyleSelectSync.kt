/*
 * Syncs the selected style in a direction set by the spec's connection policy, and only when the
 * Style category is requested. No does nothing. Yes sends the stored style path to the control
 * surface. ConnectionRequired reads paths from the surface, looks each one up in the song
 * repository and writes the result into the store.
 */
package app.sync2

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.settings7.ConnectionPolicyAlt
import app.source.SongRepository
import app.state.PartKind
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable

class StyleSelectSync(
    private val store: AppStore = injector.appStore(),
    private val instrument : MidiControlSurface = injector.midiControlSurface(),
    private val styleRepo : SongRepository = injector.songRepository()
) : StyleSelectSyncPort {

    override fun fetch(categories: Set<PartKind>): Completable
        = Completable.defer { buildStyleOverall(categories) }
            .enhanceCompletable("SyncFetchOrSendVolumeStyleOverallSS")

    private fun buildStyleOverall(categories: Set<PartKind>): Completable {
        if(PartKind.Style !in categories) return Completable.complete()
        val state = store.state()
        return when(state.spec.connectionPolicyAlt) {
            ConnectionPolicyAlt.No -> Completable.complete()
            ConnectionPolicyAlt.Yes -> {
                // This needs a selected style. A null style throws inside the deferred block, so
                // the returned Completable errors instead of fetch itself throwing.
                instrument.sendStyle(state.style.style!!.path, false)
            }
            ConnectionPolicyAlt.ConnectionRequired -> {
                // Every path emitted by connectionStates starts a lookup and a store update. The
                // Completable completes only when that stream completes.
                instrument.connectionStates()
                    .flatMapCompletable { path ->
                        styleRepo.findSong(path)
                            .flatMapCompletable { style -> store.dispatchUpdate { it.style.style = (style as java.util.Optional<app.style.Style>).orElse(null) } }
                    }
            }
        }
    }
}
