/*
 * Runs the app launch sequence as one Completable built from a fixed list of steps that
 * Completable.concat subscribes to one at a time. Each step starts only after the previous one
 * completes, and a failing step ends the sequence with that error. The exception is the audio
 * setup step, which turns one known error into a user warning. Steps wrapped in Completable.defer
 * read the instrument type and store.current when they start, so they see the state left by the
 * migration, restore and earlier initialization steps.
 */
package app.backup

import android.os.Build
import app.audio3.AudioInOutSetup
import app.dialog.DatabaseChanger
import app.dialog.Event
import app.dialog.TextFormatter
import app.di.InjectorHolder
import app.migration.AppMigration
import app.model3.InstrumentType
import app.navigation.ItemObservables
import app.rx.enhanceCompletable
import app.source.SettingsWriter
import app.state.lastStep
import app.store.AppStore
import app.tempo.ChangeAutoPowerOffUC
import app.screen.ScreenSleepControl
import app.usecase.ScanUseCase
import app.usecase3.Executable
import app.usecase3.Playable
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.CompletableSource

/**
 * Every dependency defaults to the instance from InjectorHolder.injector, so a caller can pass its
 * own instances in place of any of them.
 */
internal class AppLaunchUC(
    val appMigrationSS: AppMigration = InjectorHolder.injector.appMigrationSS(),
    private val globalBackupStore: SettingsWriter = InjectorHolder.injector.globalBackupStore(),
    val globalBackupStateSS: GlobalBackupStateSS = InjectorHolder.injector.globalBackupStateSS(),
    val localBackupStateSS: LocalBackupStateService = InjectorHolder.injector.localBackupStateSS(),
    val databaseChanger: DatabaseChanger = InjectorHolder.injector.databaseChanger(),
    val initializeStateUC: InitializeStateUseCase = InjectorHolder.injector.initializeStateUC(),
    val changeAppModeUC: ItemObservables = InjectorHolder.injector.changeAppModeUC(),
    val setupAudioInOutSS: AudioInOutSetup = InjectorHolder.injector.setupAudioInOutSS(),
    val scanUserSongSS: Playable = InjectorHolder.injector.scanUserSongSS(),
    val systemSleepTimer: ScreenSleepControl = InjectorHolder.injector.systemSleepTimer(),
    val sendAnalyticsSS: AnalyticsSender = InjectorHolder.injector.sendAnalyticsSS(),
    val checkDeviceStorageCapacitySS: ChangeAutoPowerOffUC = InjectorHolder.injector.checkDeviceStorageCapacitySS(),
    val notifyAboutDownloadAnalysisResourceUC: Executable = InjectorHolder.injector.notifyAboutDownloadAnalysisResourceUC(),
    val scanUC: ScanUseCase = InjectorHolder.injector.scanUC(),
    val store: AppStore = InjectorHolder.injector.appStore(),
    val communicatorSS: Communicator = InjectorHolder.injector.communicatorSS(),
    val localize: () -> TextFormatter = { InjectorHolder.injector.localize() }
) : PlayerSource {
    override fun initialize(): Completable {
        // Reads the settings each time it is called rather than once, and falls back to
        // InstrumentType.Standalone when no instrument was last connected.
        val instType = { globalBackupStore.settings.lastConnectedInstrument ?: InstrumentType.Standalone }

        // These four steps are deferred so that their arguments are read when concat reaches them,
        // after migrate() has finished. The other entries in the list are created while the list
        // is built, although they are still subscribed to in order.
        val initState = Completable.defer { initializeState(instType) }
        val dbState = Completable.defer { changeDatabase(instType) }
        val initStateNoCheck = Completable.defer { initializeStateNoCheck(instType) }
        val modeState = Completable.defer { changeAppMode() }

        // Order matters: the database change reads store.current.spec, which the step just before
        // it produces.
        return Completable.concat(
            listOf(
                systemSleepTimer.disableKeepScreenOn(),
                appMigrationSS.migrate(),
                initState,
                dbState,
                initStateNoCheck,
                globalBackupStateSS.restore(),
                localBackupStateSS.restore(),
                modeState,
                // A failed audio output start shows a warning instead of failing the launch
                setupAudioInOutSS.setup().onErrorResumeNext { error ->
                    if ((error as? CoreError) == CoreError.FailedToStartAudioOut)
                        // Only FailedToStartAudioOut leads to the warning. Any other error,
                        // including one that is not a CoreError, goes to Completable.v.
                        audioInitError()
                    else
                        Completable.error(error)
                },
                scanUserSongSS.play(),
                checkDeviceStorageCapacitySS.checkStorageCapacity(),
                scanUC.scan(),
                sendLaunchAnalytics(),
                notifyAboutDownloadAnalysisResourceUC.execute()
            )
        ).enhanceCompletable("AppLaunchUC")
    }

    // Calls instType() once, when the deferred step subscribes.
    fun initializeState(instType: () -> InstrumentType): CompletableSource =
        initializeStateUC.initializeSpec(instType())

    // Pairs the instrument type with the spec currently in the store, which by this point has been
    // through initializeState.
    fun changeDatabase(instType: () -> InstrumentType): CompletableSource =
        databaseChanger.changeDatabase(instType(), store.current.spec)

    fun initializeStateNoCheck(instType: () -> InstrumentType): CompletableSource =
        initializeStateUC.initialize(instType(), false, false)

    // Uses only the last entry of the current app mode's steps, read after both backup restores
    // have run.
    fun changeAppMode(): CompletableSource =
        changeAppModeUC.execute(store.current.appMode().steps().lastStep())

    // Reports three items: the analytics opt-out of the settings, a "Launch" event, and the device model
    // from Build.MODEL.
    fun sendLaunchAnalytics(): Completable =
        Completable.concat(
            listOf(
                Completable.defer { sendAnalyticsSS.setOptOut(store.current.utility.optOut.value) },
                sendAnalyticsSS.sendEvent("Launch"),
                sendAnalyticsSS.sendEventWithLabel("Model", Build.MODEL)
            )
        )


    // Replaces the audio error with the completion of the notification, so the launch goes on to
    // scanUserSongSS.play() once notifyDeath completes. Deferring reads the store and the
    // localizer only when the error actually occurs.
    private fun audioInitError(): Completable {
        return Completable.defer {
            val appState = store.current
            communicatorSS.notifyDeath(
                Event(
                    localize().formatCaption("LSKey_UI_Warning", appState),
                    localize().formatCaption("LSKey_Msg_AudioInitializeError", appState)
                )
            )
        }
    }
}
