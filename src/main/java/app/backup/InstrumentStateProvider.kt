/*
 * Builds, for a requested InstrumentType, one Completable that switches the app to that instrument
 * through ten steps run strictly one after another. It first sets the store's instrumentType, then
 * initializes the per-instrument spec and changes the database using that new spec. Next it runs
 * per-user initialization, applies a preset and two backup restores, resets lamp transpose,
 * reapplies the app mode and finally calls play. Steps wrapped in defer read the store only when
 * their turn comes, so each one sees the changes made by the steps before it.
 */
package app.backup

import app.dialog.DatabaseChanger
import app.di.InjectorHolder
import app.holder.fromTask
import app.model3.InstrumentType
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.state.lastStep
import app.store.AppStore
import app.usecase2.ResetLampTransposeService
import app.usecase3.Playable
import io.reactivex.Completable

/**
 * The constructor parameters are not properties; the lambda below captures them, so every stateFor
 * call uses the instances given at construction.
 */
class InstrumentStateProvider(
    store: AppStore = InjectorHolder.injector.appStore(),
    databaseChanger: DatabaseChanger = InjectorHolder.injector.databaseChanger(),
    initializeStateUC: InitializeStateUseCase = InjectorHolder.injector.initializeStateUseCase(),
    globalBackupStore: SettingsWriter = InjectorHolder.injector.settingsWriter(),
    globalBackupStateSS: GlobalBackupStateSS = InjectorHolder.injector.changeAudioTempoUseCase(),
    localBackupStateSS: LocalBackupStateService = InjectorHolder.injector.localBackupStateService(),
    changeAppModeUC: ItemObservables = InjectorHolder.injector.itemObservables(),
    scanUserSongSS: Playable = InjectorHolder.injector.playable(),
    resetLampTransposeSS: ResetLampTransposeService = InjectorHolder.injector.resetLampTransposeService(),
) : DevChangeInstrumentUseCase {

    /**
     * Each call builds a new chain and nothing in it runs until it is subscribed. concat
     * subscribes each step only after the previous one completes, and an error from any step ends
     * the chain without running the rest.
     */
    private val instrumentStateFactory: (InstrumentType) -> Completable = { instrumentType ->

        val changeInstrumentType = fromTask {
            store.update { state -> state.connection.instrumentType = instrumentType }
        }

        val initializePerInstrumentState = Completable.defer {
            initializeStateUC.initializeSpec(instrumentType)
        }

        val changeInstrumentDB = Completable.defer {
            // Deferred so store.current().spec is read after initializeSpec has run, not when
            // stateFor is called.
            databaseChanger.changeDatabase(instrumentType, spec = store.current().spec)
        }

        val initializePerUserState = Completable.defer {
            initializeStateUC.initialize(instrumentType, false, false)
        }

        val restoreFromGlobalBackup = Completable.defer {
            globalBackupStore.setPreset(instrumentType)
        }

        val restoreFromGlobalBackupSS = globalBackupStateSS.restore()

        val restoreFromPerUserBackup = localBackupStateSS.restore()

        val resetAppLampTrPart = resetLampTransposeSS.reset()

        val changeAppMode = Completable.defer {
            // Deferred so the last step is taken from the app mode as it stands after the
            // restores. By contrast, restore(), reset() and play() are called as soon as the
            // lambda runs, and only the Completables they return wait their turn in the sequence.
            changeAppModeUC.change(store.current().appMode.steps.lastStep())
        }

        val startAftertouchSeriesSS = scanUserSongSS.play()

        val completableList = listOf(
            changeInstrumentType,
            initializePerInstrumentState,
            changeInstrumentDB,
            initializePerUserState,
            restoreFromGlobalBackup,
            restoreFromGlobalBackupSS,
            restoreFromPerUserBackup,
            resetAppLampTrPart,
            changeAppMode,
            startAftertouchSeriesSS
        )
        Completable.concat(completableList).enhanceCompletable("DevChangeInstrumentUC")
    }

    override fun stateFor(instrumentType: InstrumentType): Completable {
        return instrumentStateFactory(instrumentType)
    }
}
