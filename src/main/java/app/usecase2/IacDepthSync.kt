/*
 * Mirrors instrument IAC depth changes into app state: from construction on, each depth the
 * instrument reports is written to the store's utility iacDepth and then to the local backup's
 * intAcoustControlDepth.
 */
package app.usecase2

import io.reactivex.disposables.Disposable
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import app.bravalor.BravaLor
import io.reactivex.rxkotlin.addTo

class IacDepthSync(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor()
) {
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap handles values strictly in order: a new depth's store and backup writes start
        // only after the previous value's chain completes, so a fast burst of changes cannot write
        // out of order.
        val disposable: Disposable = instrument.onIACDepthChanged().concatMap { value: Long ->
            val completable = store.dispatchUpdate {
                it.utility.iacDepth.setValue(value)
            }.andThen(localBackupStore.update {
                it.intAcoustControlDepth = value
            })
            // Each update is passed through applyBravaLor with the injected serial queue. The
            // tag includes the value.
            applyBravaLor(enhanceCompletable(completable, "OnIACDepthUC $value"), bravaLor).toObservable<Any>()
        }.subscribe()
        disposable.addTo(subscriptions)
    }
}
