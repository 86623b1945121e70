/*
 * Writes instrument sync start/stop notifications into rhythm.isSyncStartEnabled in the store. The
 * subscription is made in init and held in disposables.
 */
package app.rhythm

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * このUseCaseクラスは通知された Sync Start/Stop 情報をハンドリングします。
 */
class RhythmSyncStartStopHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : RhythmSyncStartStopHandlerType {
    private val disposables = CompositeDisposable()

    init {
        // Each update runs through enhanceCompletable and applyBravaLor. toMaybe<Unit> lets
        // flatMapMaybe merge these updates without emitting items, so subscribe() needs no
        // consumer.
        instrument.onRhythmSyncStartStop
            .flatMapMaybe { b: Boolean ->
                store.dispatchUpdate { it.rhythm.isSyncStartEnabled = b }
                    .enhanceCompletable("OnRhythmSyncStartStopUC $b")
                    .applyBravaLor(bravaLor)
                    .toMaybe<Unit>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
