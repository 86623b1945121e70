/*
 * Runs AppLaunchUC.initialize with every collaborator replaced by a stub that appends a label to
 * the shared steps list, so the list records the order in which the launch subscribes to each
 * step. The first test stores the Csp170 preset, makes the audio setup fail and reports no free
 * storage. It then checks the whole step order, the single warning and the low-storage error left
 * in the store. The second test checks that the opt-out value handed to analytics is read after
 * the global backup restore has put it in the state.
 */
package app.backup

import android.content.Context
import android.os.Bundle
import app.audio3.AudioInOutSetup
import app.dialog.AnalyticsLogger
import app.dialog.Confirmation
import app.dialog.DatabaseChanger
import app.dialog.Event
import app.dialog.LocalizedAlert
import app.dialog.SPNotificationWithCheckbox
import app.localize.LocalizedStrings
import app.migration.AppMigration
import app.model3.AppMode
import app.model3.InstrumentType
import app.model3.SPOrientation
import app.navigation.ItemObservables
import app.screen.ScreenSleepControl
import app.settings7.AbilitySpec
import app.source.GlobalBackupStore
import app.state.AppState
import app.store.ThrottledStateStore
import app.tempo.StorageCheckUC
import app.usecase.ScanUseCase
import app.usecase3.Executable
import app.usecase3.Playable
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.TestScheduler
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.StorageSpaceSource

/**
 * The launch runs its steps in their order on the stored instrument; an audio output that doesn't
 * start shows a warning and the launch goes on (storage check, scans, analytics).
 */
@RunWith(RobolectricTestRunner::class)
class AppLaunchUCTest {
    /**
     * The test scheduler is never advanced here, so nothing the store schedules on it runs during
     * a test; the assertions read store.state directly.
     */
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    /**
     * Labels land in subscription order, which is what the order assertions compare.
     */
    private val steps = mutableListOf<String>()
    /**
     * Collects each Event the launch passes to notifyDeath, so the test can check the warnings
     * apart from the steps.
     */
    private val warnings = mutableListOf<Event>()
    /**
     * fromAction defers the append until subscription, so a label is recorded only if the launch
     * subscribes to the returned Completable, not merely when it calls the stub.
     */
    private fun step(name: String) = Completable.fromAction { steps += name }

    @Test
    fun theLaunchRunsItsStepsInOrderAndAFailedAudioOutputOnlyWarns() {
        // The launch is expected to read the instrument back from this store, so the preset must
        // be written before initialize runs.
        val settings = GlobalBackupStore(RuntimeEnvironment.getApplication().getSharedPreferences("SmartPianistPrefs", Context.MODE_PRIVATE))
        // blockingAwait makes sure the preset is written before AppLaunchUC is built.
        settings.setPreset(InstrumentType.Csp170).blockingAwait()
        val launch = AppLaunchUC(
            appMigrationSS = object : AppMigration { override fun migrate() = step("migrate") },
            globalBackupStore = settings,
            globalBackupStateSS = object : GlobalBackupStateSS {
                override fun restore() = step("global backup")
                // "backup" is not in the expected list, so this launch never subscribes to it.
                override fun backup() = step("backup")
            },
            localBackupStateSS = object : LocalBackupStateService { override fun restore() = step("local backup") },
            databaseChanger = object : DatabaseChanger {
                // The label carries the instrument, so "database Csp170" in the expected list
                // shows the stored preset reached this step.
                override fun changeDatabase(instType: InstrumentType, spec: AbilitySpec) = step("database $instType")
            },
            initializeStateUC = object : InitializeStateUseCase {
                // The label ignores both flags; only the instrument is checked.
                override fun initialize(instrument: InstrumentType, keepSpecialValues: Boolean, keepAppMode: Boolean) = step("state $instrument")
                override fun initializeSpec(instrument: InstrumentType) = step("spec $instrument")
            },
            changeAppModeUC = object : ItemObservables {
                override fun observeChanged(mode: AppMode, orientation: SPOrientation) = step("changed")
                // Of the four observers, only this one is expected, and it is called with
                // AppMode.Splash.
                override fun observeAdded(mode: AppMode) = step("mode $mode")
                override fun observeRemoved(mode: AppMode) = step("removed")
                override fun observeAll() = step("back")
            },
            setupAudioInOutSS = object : AudioInOutSetup {
                // Setup fails with FailedToStartAudioOut. initialize still completes and the later
                // steps still run, so the launch turns this error into the warning rather than
                // passing it on.
                override fun setup(startOutput: Boolean) = Completable.error(CoreError.FailedToStartAudioOut)
                // Neither output label appears in the expected list, so the launch starts or stops
                // no output after the failed setup.
                override fun startOutput(startOutput: Boolean) = step("start output")
                override fun stopOutput() = step("stop output")
            },
            scanUserSongSS = Playable { step("user songs") },
            systemSleepTimer = object : ScreenSleepControl { override fun disableKeepScreenOn() = step("screen on") },
            sendAnalyticsSS = AnalyticsEventUC(object : AnalyticsLogger {
                // The recorded toggle follows utility.optOut: false here, and true in the second
                // test, where the restore sets it.
                override fun setAnalyticsEnabled(toggle: Boolean) { steps += "opt-out $toggle" }
                // Records the event name and its "label" extra. "event Launch null" means the
                // Launch event carries no label, while the Model event carries
                // android.os.Build.MODEL.
                override fun logEvent(name: String, params: Bundle?) { steps += "event $name ${params?.getString("label")}" }
                override fun logAssertion(message: String) {}
            }),
            checkDeviceStorageCapacitySS = StorageCheckUC(store, object : StorageSpaceSource { override fun getExternalFreeSpace() = 0L }),
            notifyAboutDownloadAnalysisResourceUC = Executable { step("analysis resource") },
            scanUC = object : ScanUseCase {
                override fun startScan() = step("scan all")
                // Only this variant is expected ("scan"); the launch never calls startScan,
                // stopScan or clearResults.
                override fun startScanWhenInstrumentNotConnected() = step("scan")
                override fun stopScan() = step("stop scan")
                override fun clearResults() = step("clear")
            },
            store = store,
            communicatorSS = object : Communicator {
                override fun ask2(confirmation: Confirmation) = Single.just(true)
                override fun notify2(notification: LocalizedAlert) = Completable.complete()
                // The warning is recorded only when the launch subscribes to the notification.
                override fun notifyDeath(deathSentence: Event) = Completable.fromAction { warnings += deathSentence }
                override fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox) = Single.just(false)
            },
            localize = { LocalizedStrings(JSONObject("""{"english": {"LSKey_UI_Warning": "Warning"}, "japanese": {}}""")) }
        )

        // Would throw if the audio error reached the caller; completing normally is part of what
        // this test checks.
        launch.initialize().blockingAwait()

        val csp = InstrumentType.Csp170
        // "screen on" comes before the migration. The failed audio setup and the storage check add
        // no labels of their own.
        assertEquals(listOf("screen on", "migrate", "spec $csp", "database $csp", "state $csp", "global backup", "local backup",
            "mode ${AppMode.Splash}", "user songs", "scan", "opt-out false", "event Launch null", "event Model ${android.os.Build.MODEL}",
            "analysis resource"), steps)
        // Exactly one warning: the audio failure, with the localized title.
        assertEquals(listOf(Event("Warning", "LSKey_Msg_AudioInitializeError")), warnings)
        // Follows from the zero free space reported by the StorageSpaceSource stub.
        assertTrue(CoreError.DeviceStorageCapacityIsLow in store.state.errors)
    }

    @Test
    fun theLaunchSendsTheOptOutTheBackupRestored() {
        // No preset is written in this test; only the opt-out labels are checked.
        val settings = GlobalBackupStore(RuntimeEnvironment.getApplication().getSharedPreferences("SmartPianistPrefs", Context.MODE_PRIVATE))
        val launch = AppLaunchUC(
            appMigrationSS = object : AppMigration { override fun migrate() = step("migrate") },
            globalBackupStore = settings,
            globalBackupStateSS = object : GlobalBackupStateSS {
                // the user had opted out: the restore puts it back in the state
                override fun restore() = Completable.fromAction { store.update { it.utility.optOut.value = true } }
                override fun backup() = step("backup")
            },
            localBackupStateSS = object : LocalBackupStateService { override fun restore() = step("local backup") },
            databaseChanger = object : DatabaseChanger {
                override fun changeDatabase(instType: InstrumentType, spec: AbilitySpec) = step("database $instType")
            },
            initializeStateUC = object : InitializeStateUseCase {
                override fun initialize(instrument: InstrumentType, keepSpecialValues: Boolean, keepAppMode: Boolean) = step("state $instrument")
                override fun initializeSpec(instrument: InstrumentType) = step("spec $instrument")
            },
            changeAppModeUC = object : ItemObservables {
                override fun observeChanged(mode: AppMode, orientation: SPOrientation) = step("changed")
                override fun observeAdded(mode: AppMode) = step("mode $mode")
                override fun observeRemoved(mode: AppMode) = step("removed")
                override fun observeAll() = step("back")
            },
            setupAudioInOutSS = object : AudioInOutSetup {
                // Audio setup succeeds here, so no warning path is taken.
                override fun setup(startOutput: Boolean) = step("audio")
                override fun startOutput(startOutput: Boolean) = step("start output")
                override fun stopOutput() = step("stop output")
            },
            scanUserSongSS = Playable { step("user songs") },
            systemSleepTimer = object : ScreenSleepControl { override fun disableKeepScreenOn() = step("screen on") },
            sendAnalyticsSS = AnalyticsEventUC(object : AnalyticsLogger {
                // The only recorded call that this test's assertion looks at.
                override fun setAnalyticsEnabled(toggle: Boolean) { steps += "opt-out $toggle" }
                override fun logEvent(name: String, params: Bundle?) {}
                override fun logAssertion(message: String) {}
            }),
            checkDeviceStorageCapacitySS = StorageCheckUC(store, object : StorageSpaceSource { override fun getExternalFreeSpace() = Long.MAX_VALUE }),
            notifyAboutDownloadAnalysisResourceUC = Executable { step("analysis resource") },
            scanUC = object : ScanUseCase {
                override fun startScan() = step("scan all")
                override fun startScanWhenInstrumentNotConnected() = step("scan")
                override fun stopScan() = step("stop scan")
                override fun clearResults() = step("clear")
            },
            store = store,
            communicatorSS = object : Communicator {
                override fun ask2(confirmation: Confirmation) = Single.just(true)
                override fun notify2(notification: LocalizedAlert) = Completable.complete()
                // Completes without recording anything; warnings are not checked in this test.
                override fun notifyDeath(deathSentence: Event) = Completable.complete()
                override fun notifyWithCheckbox(notificationWithCheckbox: SPNotificationWithCheckbox) = Single.just(false)
            },
            localize = { LocalizedStrings(JSONObject("""{"english": {}, "japanese": {}}""")) }
        )

        launch.initialize().blockingAwait()

        // A single "opt-out true" shows analytics is configured after the restore sets optOut; if
        // it ran before the restore, an "opt-out false" would appear instead.
        assertEquals(listOf("opt-out true"), steps.filter { it.startsWith("opt-out") })
    }
}
