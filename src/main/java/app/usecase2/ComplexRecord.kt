/*
 * Mirrors the instrument's pedal-assign events into the part's pedal assignments in the store.
 * Construction subscribes to the event stream. Each (id, ControlChange2) pair becomes a store
 * update that is wrapped by enhanceCompletable and applyBravaLor.
 */
package app.usecase2

import io.reactivex.disposables.CompositeDisposable
import app.settings7.ControlChange2
import app.state.TextAlignment
import app.midi.parameter.spPositionFromId
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.functions.Function
import app.dialog.MidiControlSurface
import app.di.injector
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import io.reactivex.ObservableSource

class ComplexRecord constructor(
    instrument: MidiControlSurface = injector.instrument(),
    store: AppStore = injector.store(),
    bravaLor: BravaLor = injector.bravaLor()
) : PedalAssignWatcher {
    private val disposables = CompositeDisposable()

    init {
        // concatMap starts the next update only after the previous one completes, so events are
        // applied in the order they arrive. The subscription is held in disposables.
        instrument.onPedalAssign
            .concatMap(PedalAssignMapper(store, bravaLor))
            .subscribe()
            .addTo(disposables)
    }

    class PedalAssignMapper(
        private val store: AppStore,
        private val bravaLor: BravaLor
    ) : Function<Pair<Long, ControlChange2>, ObservableSource<Any>> {
        override fun apply(value: Pair<Long, ControlChange2>): ObservableSource<Any> {
            // The Long id is converted to ULong before spPositionFromId maps it to a position.
            return dispatchUpdate(store) { it.part.updatePedalAssign(TextAlignment.spPositionFromId(value.first.toULong()), value.second) }
                .enhanceCompletable("OnPedalAssign $value")
                .applyBravaLor(bravaLor)
                .toObservable()
        }
    }
}
