/*
 * Keeps the store and local backup in step with the instrument's IAC on/off value through a
 * subscription made in the constructor. The constructor parameters are used only inside init and
 * are not kept as properties.
 */
package app.usecase2

import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.rx.enhanceCompletable as enhance
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class OnIACOnOffUC(
    instrument: MidiControlSurface = InjectorHolder.injector().provideInstrument(),
    store: AppStore = InjectorHolder.injector().provideStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector().provideLocalBackupStore(),
    bravaLor: BravaLor = InjectorHolder.injector().provideBravaLor()
) : ControlMarker {

    private val disposables = io.reactivex.disposables.CompositeDisposable()

    /**
     * Every on/off change reported by the instrument updates the store first, then the local
     * backup, with the whole chain run through bravaLor.
     */
    init {
        val subscription = instrument
            .onIACOnOffChanged
            .concatMap { value ->
                return@concatMap store
                    .dispatchUpdate { state -> state.utility.iacOnOff.value = value }
                    .andThen(localBackupStore.update { it.intAcoustControlOnOff = value })
                    .enhance("OnIACOnOffUC $value")
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
        // Holding the subscription in disposables ties it to this object, so clearing that
        // composite stops further updates.
        subscription.addTo(disposables)
    }
}
