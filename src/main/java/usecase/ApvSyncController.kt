/*
 * Keeps the store's piano APV value in step with the instrument. From construction on, each value
 * the instrument emits is written into the store by an update that is wrapped with
 * enhanceCompletable and applyBravaLor. The next value is only handled once that update completes.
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
class ApvSyncController(
        instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface,
        store: AppStore = InjectorHolder.injector.appStore,
        bravaLor: BravaLor = InjectorHolder.injector.bravaLor)
    : ApvSyncUseCase {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        // Mirrors APV changes reported by the instrument into the store, one at a time.
        instrument.onAPVChange
                .concatMap { value ->
                    dispatchUpdate(store) { state ->
                        state.piano.apv.value = value
                    }.enhanceCompletable("OnAPVUC value $value")
                            .applyBravaLor(bravaLor)
                            .toObservable<Unit>()
                }
                .subscribe().addTo(disposables)
    }
}
