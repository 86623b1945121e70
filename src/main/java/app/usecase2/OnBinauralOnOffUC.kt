package app.usecase2

import app.store.AppStore
import app.source.SettingsUpdater
import device.InstrumentReadonly
import app.di.injector
import app.bravalor.BravaLor

/**
 * バイノーラルオンオフ Rx購読
 */
class OnBinauralOnOffUC(
    instrument: InstrumentReadonly = injector.instrumentReadonly(),
    store: AppStore = injector.appStore(),
    localBackupStore: SettingsUpdater = injector.settingsUpdater(),
    bravaLor: BravaLor = injector.bravaLor(),
) : OnBinauralOnOffUseCase {
    val disposables = af.a_2()

    /**
     * Listening starts when the use case is constructed. Each on/off value from the instrument is
     * handled by BinauralOnOffMapper.
     */
    init {
        val subscription = instrument.onBinauralOnOff
            .z(BinauralOnOffMapper(store, localBackupStore, bravaLor))
            .N0()
        qf.a_2.a(subscription, disposables)
    }
}
