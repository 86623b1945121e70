/*
 * Subscribes to octave changes from the MIDI control surface as soon as it is built, and writes
 * each octave into the store's keyboardOctave. concatMap applies the changes one at a time in
 * arrival order, so an earlier octave cannot land after a later one.
 */
package app.mixing

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class OnKeyboardOctaveChangeUCImpl(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
    store: AppStore = InjectorHolder.injector.store,
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor
) : OnKeyboardOctaveChangeUC {
    private val disposables = CompositeDisposable()

    init {
        instrument
            .onKeyboardOctaveChange
            .concatMap { octave ->
                val o = octave.toLong()
                // The Completable becomes an Observable that emits no items. concatMap therefore
                // only waits for the update to finish before taking the next octave.
                dispatchUpdate(store) { it.voice.keyboardOctave.value = o }
                    .enhanceCompletable("OnKeyboardOctaveChangeUC $o")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
