package app.metronome

import io.reactivex.disposables.CompositeDisposable
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.bravalor.BravaLor
import app.store.AppStore
import io.reactivex.rxkotlin.addTo

class MetronomeBeatPanController(
    instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    store: AppStore = InjectorHolder.component().store(),
    bravaLor: BravaLor = InjectorHolder.component().bravaLor()
) : MetronomeBeatPanUseCase {
    private val disposables = CompositeDisposable()
    init {
        // Beat counts from the instrument go through BeatCountMapper, which routes each store
        // update through bravaLor; the result is passed to disposables.
        instrument.onMetronomeBeat().map { it.toLong() }
            .concatMap(BeatCountMapper(store, bravaLor))
            .subscribe()
            .addTo(disposables)
    }
}
