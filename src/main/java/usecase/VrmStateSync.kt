/*
 * Mirrors VRM changes reported by the instrument into the app state for as long as this object
 * exists. The subscription starts in the constructor and is held in a CompositeDisposable.
 * DeviceMusicVrmOn turns each reported Boolean into a store update that emits no items and only
 * completes.
 */
package usecase

import app.store.AppStore
import app.store.dispatchUpdate
import app.di.injector
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import io.reactivex.rxkotlin.addTo
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor

internal class VrmStateSync(
    instrument: MidiControlSurface = injector().midiControlSurface,
    store: AppStore = injector().appStore,
    bravaLor: BravaLor = injector().bravaLor,
) : VrmSyncUseCase {
    private val disposables = CompositeDisposable()

    init {
        // Writes each VRM change reported by the instrument into the app state, one after another.
        instrument.onVRMChange
            .concatMap(DeviceMusicVrmOn(store, bravaLor))
            .subscribe()
            .addTo(disposables)
    }

    private class DeviceMusicVrmOn(
        private val store: AppStore,
        private val bravaLor: BravaLor,
    ) : Function<Boolean, ObservableSource<Unit>> {
        override fun apply(value: Boolean): ObservableSource<Unit> = map(value)
        /**
         * toObservable lets the Completable fit the ObservableSource that concatMap expects; it
         * emits nothing, so the outer stream carries no items.
         */
        private fun map(value: Boolean): Observable<Unit> = store
            .dispatchUpdate { it.piano.vrm.value = value }
            .enhanceCompletable("OnVRMUC value $value")
            .applyBravaLor(bravaLor)
            .toObservable()
    }

}
