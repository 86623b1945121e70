/*
 * Each metronome volume value reported by the instrument is handled in turn through concatMap. It
 * is written to metronome state first and then to the local backup store.
 */
package app.metronome

import app.di.injector
import app.dialog.MidiControlSurface
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.DefaultGainPreset
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

/**
 * Applies metronome volume changes reported by the instrument
 */
class MetronomeVolumeSync(
    instrument: MidiControlSurface = injector.instrument(),
    store: AppStore = injector.appStateStore(),
    localBackupStore: SettingsUpdater = injector.localBackupStore(),
    bravaLor: BravaLor = injector.bravaLor(),
) :
    ChordState {
    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    init {
        instrument.onMetronomeVolume
            .concatMap { rawVolume ->
                if (store.state.spec.defaultGainPreset == DefaultGainPreset.No) {
                    return@concatMap io.reactivex.Completable.complete().toObservable<Any>()
                }

                store.dispatchUpdate {
                    it.metronome.metronomeVolume.setValue(rawVolume)
                }
                    .andThen(localBackupStore.update {
                        it.metronomeVolume = rawVolume
                    })
                    .enhanceCompletable("OnMetronomeVolumeUC " + rawVolume)
                    .applyBravaLor(bravaLor)
                    .toObservable<Any>()
            }
            .subscribe()
            .addTo(subscriptions)
    }
}
