/*
 * Turns each binaural on/off value into a Completable that updates the app state and then the
 * local backup, adds logging and BravaLor handling, and returns it as an Observable.
 */
package app.usecase2

import app.store.AppStore
import app.store.dispatchUpdate
import app.source.SettingsUpdater
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.PortamentoToggle
import app.settings7.SplitToggle

/**
 * バイノーラルオンオフ ハンドリング
 */
class BinauralOnOffMapper(
    private val store: AppStore,
    private val localBackupStore: SettingsUpdater,
    private val bravaLor: BravaLor,
) : io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<Any>> {
    override fun apply(enabled: Boolean): io.reactivex.ObservableSource<Any> {
        val completable = dispatchUpdate(store) { s ->
            if (s.spec.splitToggle == SplitToggle.Yes) {
                s.utility.binauralOnOff.isOn = enabled
            }
            if (s.spec.portamentoToggle == PortamentoToggle.Yes) {
                s.utility.stereophonicOptimizerOnOff.isOn = enabled
            }
        }
            .andThen(localBackupStore.update { it.binauralOnOff = enabled })

        return applyBravaLor(
            enhanceCompletable(completable, "OnBinauralOnOffUC $enabled"),
            bravaLor,
        )
            .toObservable<Any>()
    }
}
