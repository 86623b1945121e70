/*
 * When the instrument is connected, asks it for the on/off flag of each part that exists for the
 * current spec, one part at a time, and writes each answer into the store's war.partOnOffs. When
 * disconnected, it completes without doing any work.
 */
package app.midi2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.song.SongPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.Observable

class FetchAndUpdateSongPart(
    instrument: MidiControlSurface = InjectorHolder.injector().instrument(),
    store: AppStore = InjectorHolder.injector().store()
) : ActionFactory {
    /**
     * Built once in the constructor, but the defer means each subscription to createAction reads
     * the store state afresh.
     */
    private val fetchResult = Completable.defer {
        fetchAndUpdateSongPart(
            store,
            instrument
        )
    }

    override fun createAction() = enhanceCompletable(
        fetchResult,
        "FetchAndUpdateSongPartOnOffsSS.fetchAndUpdate()"
    )

    companion object {
        private fun fetchAndUpdateSongPart(store: AppStore, instrument: MidiControlSurface) = with(store.currentState()) {
            if (!connection.isConnected()) {
                Completable.complete()
            } else {
                // concatMapCompletable fetches parts sequentially; if one fetch fails, the
                // remaining parts are skipped, while parts already stored keep their new flags.
                Observable.fromIterable(SongPart.factory.partsFor(spec))
                    .concatMapCompletable { part ->
                        instrument
                            .fetchPartOnOff(part)
                            .flatMapCompletable { flag ->
                                dispatchUpdate(store) { it.war.partOnOffs().replace(part, flag) }
                            }
                    }
            }
        }
    }
}
