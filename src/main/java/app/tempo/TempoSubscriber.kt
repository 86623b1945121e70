/*
 * Listens to the MIDI control surface's tempo stream from construction onward and writes each
 * reported tempo into the store's metronome tempo. TempoMapper turns every tempo value into a
 * store update that is wrapped with a label and applyBravaLor, then flatMapSingle merges the
 * results. The subscription lives in disposables, and listening continues until that container is
 * disposed.
 */
package app.tempo

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable
import io.reactivex.functions.Function
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Observable
import io.reactivex.Single

class TempoSubscriber @JvmOverloads constructor(instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
                                                store: AppStore = InjectorHolder.injector.appStore,
                                                bravaLor: BravaLor = InjectorHolder.injector.bravaLor)
    : SystemTempoSource {
    override val disposables = CompositeDisposable()


    init {
        val onTempo = instrument.observeTempo()
            .flatMapSingle(TempoMapper(store, bravaLor))
            .subscribe()
        onTempo.addTo(disposables)
    }

    private class TempoMapper(private val store: AppStore, private val bravaLor: BravaLor)
        : Function<Long, Single<Unit>> {

        /**
         * Each tempo is applied as a store update that is put through applyBravaLor before
         * being turned into a Single. The tempo value is part of the label.
         */
        private fun onTempo(tempo: Long): Single<Unit> {
            // The update sets the tempo on the store's metronome state, and dispatchUpdate returns
            // a Completable-style result that the following operators wrap.
            return dispatchUpdate(store) {
                it.metronome.tempo.setValue(tempo)
            }
                .enhanceCompletable("OnSystemTempoUC $tempo")
                .applyBravaLor(bravaLor)
                .toSingleDefault(Unit)
        }

        /**
         * flatMapSingle calls this once for each tempo value it receives.
         */
        override fun apply(t: Long): Single<Unit> {
            return onTempo(t)
        }
    }
}
