/*
 * Listens for auto power off changes from the instrument and, for each new AutoOffTime, writes it
 * into the app state and then into the local backup settings. The chain is subscribed once, in
 * init, and the subscription is kept in subscriptions. concatMap starts one value's update only
 * after the previous one has completed, so values are applied in the order they arrive. Each
 * update is a Completable turned into an Observable, so it emits no items and only signals
 * completion or an error.
 */
package app.usecase2

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function
import app.di.injector as dagger
import app.dialog.MidiControlSurface
import io.reactivex.rxkotlin.addTo
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.settings7.AutoOffTime
import app.source.SettingsUpdater
import app.state.AppState
import app.state.LocalBackupState
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.ObservableSource

class AutoPowerOffHandler(
    private val instrument: MidiControlSurface = dagger.getMidiControlSurface(),
    private val store: AppStore = dagger.getAppStore(),
    private val localBackupStore: SettingsUpdater = dagger.getSettingsUpdater(),
    private val bravaLor: BravaLor = dagger.getBravaLor()
) : OnAutoPowerOffUseCase {

    /**
     * Holds the single subscription made in init.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Used as the concatMap function: it maps each AutoOffTime to the Observable that carries out
     * its update.
     */
    private class AutoPowerOffMapper(
        private val store: AppStore,
        private val localBackupStore: SettingsUpdater,
        private val bravaLor: BravaLor
    ) : Function<AutoOffTime, ObservableSource<Any>> {

        private class StoreAutoPowerOff(private val value: AutoOffTime) : (AppState) -> Unit {
            override fun invoke(fs: AppState) {
                fs.utility.autoPowerOff().update(value)
            }
        }

        private class PersistAutoPowerOff(
            private val value: AutoOffTime
        ) : (LocalBackupState) -> Unit {
            override fun invoke(s: LocalBackupState) {
                s.autoPowerOff = value
            }
        }

        // Stores the new value in the app state and the local backup, one change at a time.
        fun onPowerOffChanged(value: AutoOffTime): ObservableSource<Any> {
            // The backup update is chained with andThen, so it runs only after the state dispatch
            // completes; if the dispatch fails, the backup is not written.
            val onAutoPowerOffUC = store.dispatchUpdate(StoreAutoPowerOff(value))
                .andThen(localBackupStore.update(PersistAutoPowerOff(value)))
                .enhanceCompletable("OnAutoPowerOffUC $value")
                .applyBravaLor(bravaLor)

            // The Observable made from a Completable emits no items, so the subscriber in init
            // receives only completion or an error.
            return onAutoPowerOffUC.toObservable()
        }

        override fun apply(value: AutoOffTime): ObservableSource<Any> = onPowerOffChanged(value)
    }

    init {
        instrument
            .onAutoPowerOff
            .concatMap(AutoPowerOffMapper(store, localBackupStore, bravaLor))
            .subscribe()
            .addTo(subscriptions)
    }
}
