/*
 * Mirrors every master tune value the instrument reports into the app store and the backup
 * settings. The constructor subscribes to instrument.onMasterTuneChanged right away. Each value
 * becomes a Completable that updates the store first and the PersonalSettings backup second. That
 * Completable runs through applyBravaLor with the injected BravaLor. concatMap handles one value
 * at a time, in the order they arrive.
 */
package app.usecase2

import app.dialog.MidiControlSurface
import app.di.injector
import app.rx.enhanceCompletable
import app.bravalor.BravaLor
import app.bravalor.applyBravaLor
import app.source.SettingsUpdater
import app.state.AppState
import app.state.LocalBackupState as PersonalSettings
import app.store.AppStore
import app.store.dispatchUpdate
import io.reactivex.rxkotlin.addTo

class MasterTuneSubscriber(
    instrument: MidiControlSurface = injector.midiControlSurface,
    store: AppStore = injector.appStore,
    backup: SettingsUpdater = injector.settingsUpdater,
    controlQueue: BravaLor = injector.bravaLor
) : ControlMarker {

    /**
     * Holds the single subscription made in init, so it can be disposed along with any others
     * added later.
     */
    private val subscriptions: io.reactivex.disposables.CompositeDisposable = io.reactivex.disposables.CompositeDisposable()

    init {
        // Copies every master tune change reported by the instrument into the store and the backup.
        instrument.onMasterTuneChanged
            .concatMap(object : io.reactivex.functions.Function<Double, io.reactivex.ObservableSource<*>> {
                override fun apply(value: Double): io.reactivex.ObservableSource<*> {
                    // andThen runs the backup update only after the store dispatch completes, so
                    // an error in the dispatch skips the backup.
                    return store.dispatchUpdate { s: AppState -> s.utility.masterTune.setValue(value) }
                        .andThen(backup.update { settings: PersonalSettings -> settings.masterTune = value })
                        .enhanceCompletable("OnMasterTuneUC " + value)
                        .applyBravaLor(controlQueue)
                        .toObservable<Any>()
                }
            })
            .subscribe()
            .addTo(subscriptions)
    }


}
