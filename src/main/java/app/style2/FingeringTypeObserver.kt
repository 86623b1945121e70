/*
 * Keeps the chord detection area in step with the instrument's fingering type. Each value maps to
 * NameLength.Lower for AIFingerd and to NameLength.Full for any other mode. The result is written
 * to the store and then to localBackupStore, and the chain runs through applyBravaLor. The
 * subscription starts in the constructor and is held in disposables.
 */
package app.style2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.FingerMode
import app.source.SettingsUpdater
import app.state.NameLength
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class FingeringTypeObserver(
    instrument: MidiControlSurface = InjectorHolder.injector().instrument(),
    store: AppStore = InjectorHolder.injector().appStore(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector().localBackupStore(),
    bravaLor: BravaLor = InjectorHolder.injector().bravaLor(),
) {
    private val disposables = io.reactivex.disposables.CompositeDisposable()
    init {
        // concatMap waits for each update chain to finish before taking the next fingering value,
        // so the writes keep arrival order.
        instrument.observeFingeringType()
            .concatMap { value: FingerMode ->
                store.dispatchUpdate {
                    // The same mapping is repeated for the backup write below; changing only one
                    // copy would let the store and the backup disagree.
                    it.style.chordDetectionArea.setValue(
                        when (value) {
                            FingerMode.AIFingerd -> NameLength.Lower
                            else -> NameLength.Full
                        }
                    )
                }.andThen(
                    localBackupStore.update {
                        it.chordDetectionArea = (
                            when (value) {
                                FingerMode.AIFingerd -> NameLength.Lower
                                else -> NameLength.Full
                            }
                        )
                    }
                ).enhanceCompletable("OnFingeringTypeUC $value").applyBravaLor(bravaLor).toObservable<Any>()
            }
            .subscribe()
            .addTo(disposables)
    }
}
