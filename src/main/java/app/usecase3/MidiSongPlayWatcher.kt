/*
 * Copies each count-in status emitted by the instrument into the song state, starting when the
 * object is constructed. The subscription is held in a CompositeDisposable.
 */
package app.usecase3

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class MidiSongPlayWatcher constructor(
    instrument: MidiControlSurface = InjectorHolder.get().instrument(),
    store: AppStore = InjectorHolder.get().store()
) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap writes statuses one at a time in emission order and starts each update only
        // after the previous one completes.
        instrument
            .onMIDISongPlayCountInStatus()
            .concatMap { input ->
                store
                    .dispatchUpdate { appState -> appState.song.midiSongCountInStatus.setValue(input) }
                    .enhanceCompletable("OnMIDISongCountInStatusChangeUC value $input")
                    .toObservable<Any>()
            }
            .subscribe()
            .also { it.addTo(disposables) }
    }
}
