/*
 * Listens for binaural on/off events from the instrument as soon as it is constructed and applies
 * each one through BinauralOnOffMapper. concatMap runs each update to completion before the next
 * starts.
 */
package app.usecase2

import app.store.AppStore
import app.source.SettingsUpdater
import app.dialog.MidiControlSurface as InstrumentReadonly
import app.di.injector
import app.bravalor.BravaLor
import io.reactivex.rxkotlin.addTo

/**
 * バイノーラルオンオフ Rx購読
 */
class OnBinauralOnOffUC(
    instrument: InstrumentReadonly = injector.instrumentReadonly(),
    store: AppStore = injector.appStore(),
    localBackupStore: SettingsUpdater = injector.settingsUpdater(),
    bravaLor: BravaLor = injector.bravaLor(),
) : OnBinauralOnOffUseCase {
    val disposables = io.reactivex.disposables.CompositeDisposable()

    init {
        val subscription = instrument.onBinauralOnOff
            .concatMap(BinauralOnOffMapper(store, localBackupStore, bravaLor))
            .subscribe()
        // Disposing disposables ends this subscription.
        subscription.addTo(disposables)
    }
}
