/*
 * Mirrors the instrument's synchro-start on/off switch into style.synchroStartWaiting, but only
 * while the connection state reports a connection. Otherwise the event is ignored and the stream
 * keeps listening.
 */
package app.style2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * These are plain constructor arguments, not fields; the init lambda captures store and bravaLor.
 */
class StyleSynchroSubscriber(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument,
    store: AppStore = InjectorHolder.injector.store,
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor,
) {
    private val subscriptions = CompositeDisposable()

    init {
        instrument.onStyleSynchroStartOnOff()
            .switchMap {
                // defer reads store.state again at each emission, so the connection check uses the
                // state at the moment the event arrives.
                Completable.defer {
                    this.startOnOffSynchro(store, it, bravaLor)
                }.toObservable<Unit>()
            }
            .subscribe()
            .addTo(subscriptions)
    }

    private fun startOnOffSynchro(
        store: AppStore,
        isOn: Boolean,
        bravaLor: BravaLor
    ): Completable {
        val state = store.state
        // Example: an On event while disconnected completes at once and leaves synchroStartWaiting
        // unchanged.
        return if (!state.connection.isConnected()) {
            Completable.complete()
        } else {
            dispatchUpdate(store) {
                it.style.synchroStartWaiting.value = isOn
            }.enhanceCompletable("OnStyleSynchroStartOnOffUC $isOn")
                .applyBravaLor(bravaLor)
        }
    }
}
