/*
 * Subscribes at construction to metronome sound events from the instrument. Each event is mapped
 * through BellSoundMapper, which updates the store and then the settings, routed through bravaLor.
 * concatMap runs one mapped stream at a time in arrival order.
 */
package app.metronome

import io.reactivex.disposables.CompositeDisposable
import app.dialog.MidiControlSurface
import app.di.InjectorHolder
import app.bravalor.BravaLor
import app.source.SettingsUpdater
import app.store.AppStore
import io.reactivex.rxkotlin.addTo

class MetronomeSoundController(
    instrument: MidiControlSurface = InjectorHolder.component().instrument(),
    store: AppStore = InjectorHolder.component().store(),
    localBackupStore: SettingsUpdater = InjectorHolder.component().localBackupStore(),
    bravaLor: BravaLor = InjectorHolder.component().bravaLor()
) : MetronomeSoundUseCase {
    private val disposables = CompositeDisposable()
    init {
        instrument.onMetronomeSound()
            .concatMap(BellSoundMapper(store, localBackupStore, bravaLor))
            .subscribe()
            .addTo(disposables)
    }
}
