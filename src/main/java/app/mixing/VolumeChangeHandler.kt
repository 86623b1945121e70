/*
 * Mirrors volume changes reported by the instrument into the store's mixer. For the aux input, it
 * also saves the value to local settings. Events are processed one at a time through concatMap.
 * Each event is a store update, followed by a settings update for AuxIn or an immediate completion
 * for other parts. The combined Completable is wrapped by enhanceCompletable and applyBravaLor.
 * The subscription starts in init and lives in disposables.
 */
package app.mixing

import io.reactivex.disposables.CompositeDisposable
import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import app.keyboard.LayerMapper
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.state.KeyboardPart
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo
import io.reactivex.Completable

class VolumeChangeHandler(
    instrument: MidiControlSurface = InjectorHolder.injector.midiControlSurface(),
    store: AppStore = InjectorHolder.injector.appStore(),
    partConsideringReversal: LayerMapper = InjectorHolder.injector.layerMapper(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.settingsUpdater()
) : VolumeChangeUseCase {
    /**
     * Holds the single subscription made in init; disposing it stops the handler.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    init {
        instrument.onVolumeChange
            .concatMap { value ->
                store
                    .dispatchUpdate {
                        // The reported part is mapped through mapLayer before storing. Unlike pan,
                        // the value is stored without any range or spec check.
                        it.mixer.setVolume(
                            partConsideringReversal.mapLayer(
                                it,
                                value.part
                            ),
                            value.value
                        )
                    }
                    .andThen(
                        if (value
                                .part ===
                            KeyboardPart
                                .AuxIn
                        ) {
                            // The AuxIn test uses identity on the reported, unmapped part. The
                            // settings write runs only after the store update completes.
                            localBackupStore
                                .update {
                                    it.setVolumeAux(
                                        value
                                            .value
                                    )
                                }
                        } else {
                            // Non-aux parts finish the chain right after the store update.
                            Completable.complete()
                        }
                    )
                    .enhanceCompletable(
                        "OnVolumeUC $value"
                    )
                    .applyBravaLor(
                        bravaLor
                    )
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(
                disposables
            )
    }
}
