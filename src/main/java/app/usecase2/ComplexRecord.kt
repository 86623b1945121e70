package app.usecase2

import app.disposable.a_2
import appstate.SelectChordRangeUseCase
import app.store.AppStore
import app.store.dispatchUpdate
import app.rx.function.i_2
import app.dialog.MidiControlSurface
import app.di.injector
import qf.a
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import ze.n_2

class ComplexRecord constructor(
    instrument: MidiControlSurface = injector.instrument(),
    store: AppStore = injector.store(),
    bravaLor: BravaLor = injector.bravaLor()
) : PedalAssignWatcher {
    /**
     * Holds the pedal-assign subscription started in init.
     */
    private val disposables = a_2()

    init {
        // Every pedal-assign event from the instrument becomes a store update that passes through
        // the serial queue.
        instrument.onPedalAssign
            .z(PedalAssignMapper(store, bravaLor))
            .N0()
            .a(disposables)
    }

    class PedalAssignMapper(
        private val store: AppStore,
        private val bravaLor: BravaLor
    ) : i_2<SelectChordRangeUseCase, n_2<Any>> {
        /**
         * Writes the pedal and the assignment from the event into the part state. The update is
         * queued serially.
         */
        override fun apply(value: SelectChordRangeUseCase): n_2<Any> {
            return dispatchUpdate(store) { it.part.setPedalAssign(value.pedal(), value.assignment()) }
                .enhanceCompletable("OnPedalAssign $value")
                .applyBravaLor(bravaLor)
                .M()
        }
    }
}
