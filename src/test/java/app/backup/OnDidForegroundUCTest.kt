/*
 * Drives OnDidForegroundUC.process three times on one store, in order: not in the background, back
 * from the background, and back while the device is busy. After each run it checks the recorded
 * labels, the store flags and a pending setting-screen wait. Scan and audio are stubs that record
 * labels, the storage check always sees ample space, and the setting screen is a real
 * AndroidSettingScreen on a Robolectric activity.
 */
package app.backup

import android.app.Activity
import android.os.Process
import app.audio3.AudioInOutSetup
import app.platform.AndroidSettingScreen
import app.state.AppState
import app.store.ThrottledStateStore
import app.store.dispatchUpdate
import app.tempo.StorageCheckUC
import app.usecase.ScanUseCase
import com.dalratix.sp_front.SettingScreenType
import com.dalratix.sp_front.SmartPianistApplication
import io.reactivex.Completable
import jp.co.dalratix.emi.usbaudiomidilib.UsbUtil
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import storage.StorageSpaceSource

/**
 * Back from the background, the foreground steps clear the background and instrument-disconnect
 * flags, set up audio and scan (not while the device is busy with a call) and end the wait of a
 * setting screen the app opened; when the app wasn't in the background they do nothing.
 */
@RunWith(RobolectricTestRunner::class)
class OnDidForegroundUCTest {
    /**
     * The test scheduler is never advanced; the assertions read store.state directly.
     */
    private val store = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    private val steps = mutableListOf<String>()
    /**
     * A label is recorded only when the use case subscribes to the returned Completable.
     */
    private fun step(name: String) = Completable.fromAction { steps += name }

    @Test
    fun theReturnFromTheBackgroundClearsItsFlagsSetsUpTheDeviceAndEndsTheSettingScreenWait() {
        // Must run before UsbUtil.init, which reads SmartPianistApplication.application.
        SmartPianistApplication.start(RuntimeEnvironment.getApplication())
        UsbUtil.init(SmartPianistApplication.application, false, Process.THREAD_PRIORITY_DEFAULT)
        // setup() takes the Robolectric activity through its create, start and resume steps before
        // the setting screen uses it.
        val settingScreen = AndroidSettingScreen(Robolectric.buildActivity(Activity::class.java).setup().get())
        val foreground = OnDidForegroundUC(
            store,
            object : ScanUseCase {
                override fun startScan() = step("scan all")
                override fun startScanWhenInstrumentNotConnected() = step("scan")
                override fun stopScan() = step("stop scan")
                override fun clearResults() = step("clear")
            },
            StorageCheckUC(store, object : StorageSpaceSource { override fun getExternalFreeSpace() = Long.MAX_VALUE }),
            object : AudioInOutSetup {
                override fun setup(startOutput: Boolean) = step("audio")
                override fun startOutput(startOutput: Boolean) = step("start output")
                override fun stopOutput() = step("stop output")
            },
            settingScreen
        )
        // Subscribed before any process call, so the test observer can show when the Wi-Fi setting
        // screen wait ends.
        val settingScreenWait = settingScreen.observeDevice(SettingScreenType.Wifi).test()

        foreground.process().blockingAwait()
        // With appIsInBackground false, process subscribes to none of the steps and leaves the
        // wait pending.
        assertEquals(emptyList<String>(), steps)
        settingScreenWait.assertNotComplete()

        // Sets both flags, so the next run can show it clears each of them.
        store.dispatchUpdate { it.device.appIsInBackground = true; it.connection.disconnectedByInstrument = true }.blockingAwait()
        foreground.process().blockingAwait()
        // Audio setup comes before the scan, and the scan uses the variant that only runs when no
        // instrument is connected; the storage check adds no label.
        assertEquals(listOf("audio", "scan"), steps)
        assertFalse(store.state.device.appIsInBackground || store.state.connection.disconnectedByInstrument)
        settingScreenWait.assertComplete()

        // Busy while back from the background: the list stays at two labels, so neither audio
        // setup nor scan runs again.
        store.dispatchUpdate { it.device.appIsInBackground = true; it.device.isBusy = true }.blockingAwait()
        foreground.process().blockingAwait()
        assertEquals(listOf("audio", "scan"), steps)
    }
}
