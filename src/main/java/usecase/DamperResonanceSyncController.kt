/*
 * Keeps the store's piano damperResonanceOnOff value in step with the instrument. From
 * construction on, each emitted value becomes a store update wrapped with enhanceCompletable and
 * applyBravaLor. concatMap runs these updates one after another.
 */
package usecase

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/**
 * The constructor parameters are not kept as properties, because only init uses them to set up the
 * subscription.
 */
class DamperResonanceSyncController(
        instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
        store: AppStore = InjectorHolder.injector.appStore,
        bravaLor: BravaLor = InjectorHolder.injector.bravaLor)
    : DamperResonanceSyncUseCase {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Mirrors damper resonance changes reported by the instrument into the store, one at a time.
        instrument.onDamperResonance
                .concatMap { value ->
                    dispatchUpdate(store) { state ->
                        state.piano.damperResonanceOnOff.value = value
                    }.enhanceCompletable("OnDamperResonanceOnOffUC value $value")
                            .applyBravaLor(bravaLor)
                            .toObservable<Unit>()
                }
                .subscribe().addTo(disposables)
    }
}
