package app.style2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/**
 * Copies each flexible style dynamics value from the instrument into the store's dynamics setting.
 * Each update goes through bravaLor, as in FingeringTypeObserver.
 */
class FlexibleStyleDynamicsObserver(
    private val instrument: MidiControlSurface = InjectorHolder.injector().instrument(),
    private val store: AppStore = InjectorHolder.injector().appStore(),
    private val bravaLor: BravaLor = InjectorHolder.injector().bravaLor(),
) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    init {
        instrument.onFlexibleStyleDynamics()
            .concatMap { value: Long ->
                store.dispatchUpdate {
                    it.style.flexibleStyleDynamics.setValue(value)
                }.enhanceCompletable("OnFlexibleStyleDynamicsUC $value").applyBravaLor(bravaLor).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
