/*
 * Mirrors speaker mode changes reported by the instrument into the app store and the local backup
 * store. Subscribing happens in the constructor, so creating an instance is enough to start
 * syncing, and the constructor parameters are used only there.
 */
package app.usecase2

import app.di.InjectorHolder
import app.dialog.MidiControlSurface
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.SwitchMode
import app.source.SettingsUpdater
import app.store.AppStore
import app.store.dispatchUpdate

class SpeakerModeStateSync(
    instrument: MidiControlSurface = InjectorHolder.injector.instrument(),
    store: AppStore = InjectorHolder.injector.store(),
    localBackupStore: SettingsUpdater = InjectorHolder.injector.localBackupStore(),
    bravaLor: BravaLor = InjectorHolder.injector.bravaLor(),
) : OnSpeakerModeUC {
    class PersistSpeakerMode(
        private val store: AppStore,
        private val localBackupStore: SettingsUpdater,
        private val bravaLor: BravaLor
    ) : io.reactivex.functions.Function<SwitchMode, io.reactivex.ObservableSource<Any>> {
        /**
         * Emits no items and only completes, so its result serves as an ObservableSource for
         * concatMap. The store update runs first, and the backup update starts only after it
         * succeeds.
         */
        override fun apply(value: SwitchMode): io.reactivex.ObservableSource<Any> {
            return store.dispatchUpdate { it.utility.speakerMode.setValue(value) }
                .andThen(localBackupStore.update { it.speakerMode = value })
                .enhanceCompletable("OnSpeakerModeUC $value")
                .applyBravaLor(bravaLor)
                .toObservable()
        }
    }

    private val subscriptions = io.reactivex.disposables.CompositeDisposable()

    init {
        // concatMap handles changes one at a time, so a new speaker mode is persisted only after
        // the previous one has finished writing.
        instrument.onSpeakerModeChanged
            .concatMap(PersistSpeakerMode(store, localBackupStore, bravaLor))
            .subscribe()
            .addTo(subscriptions)
    }
}
