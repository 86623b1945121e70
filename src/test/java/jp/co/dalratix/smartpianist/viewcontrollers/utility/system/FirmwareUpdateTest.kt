/*
 * Runs a firmware update end to end against a connected instrument. Before any test, the companion
 * sets where the update service reads its data and which port it serves on. The test then connects
 * by scanning and attaching the one port found, asks the update controller for its judge result,
 * downloads and unpacks the mini package into the cache, and passes the unpacked file to the
 * updater while recording every progress and state callback. Each wait goes through idleUntil,
 * which runs queued main-looper tasks so that callbacks posted there reach the test thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.os.Bundle
import android.os.Looper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmUpdateController
import jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate.FirmwareUpdateJudgeResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The firmware update of an arranger (the stand-in CSP-295, which tells version 1.0) with the NCMB stand-in's
 * folder src/start/ncmb holding the model's firmware information (1.1 the latest) and its mini package, served
 * over HTTP as the package link names it: the update is offered, and the update file goes to the instrument
 * with its progress to its end.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareUpdateTest {

    companion object {
        /**
         * Runs once before the first test, so both properties are set before connect starts
         * anything that reads them.
         */
        @BeforeClass
        @JvmStatic
        fun ncmbFolder() {
            System.setProperty("ncmb.standin.folder", "src/start/ncmb")
            System.setProperty("ncmb.standin.port", "18080")
        }
    }

    @Before
    fun noScreen() {
        // Cleared so that no activity left by an earlier test is treated as the current screen.
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // Runs after every test, including a failed one, so a live connection does not carry over
        // into the next test.
        leaveNoInstrument()
    }

    /**
     * Polls done until it holds, for at most 30 000 ms; with 10 ms sleeps that is roughly 3 000
     * rounds before check throws IllegalStateException with a message such as "no judge result".
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            // Robolectric holds posted main-looper tasks until idle is called, so without this
            // call no reply callback would ever run and every wait would time out.
            shadowOf(Looper.getMainLooper()).idle()
            // Gives background threads time to post their next result before the condition is
            // checked again.
            Thread.sleep(10)
        }
    }

    /** As the connection screen does: scan, then connect the port found. */
    private fun connect(model: String) {
        // Set before the scan so that the scan reports this model.
        System.setProperty("native.standin.instrument", model)
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        // Each array in the bundle is indexed in parallel, so index i across names, IPs, UUIDs,
        // ports and types describes a single port.
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        // Detaches any attached device first, so the network port becomes the only connection.
        MidiIOManagerWrapper.forceDetachDevice()
        // single() throws unless exactly one port was collected.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        // Waits for the app state store to report isConnected, not just for the port to open.
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }
    }

    @Test
    fun theUpdateIsOfferedAndItsFileGoesToTheInstrumentToItsEnd() {
        connect("csp_295")
        val controller = FirmUpdateController.defaultInstance

        // the change log's judge (FirmChangeLogFragment)
        var judged: FirmwareUpdateJudgeResult? = null
        // Only the result is used; the callback's second argument is ignored.
        controller.getJudgeResult { result, _ -> judged = result }
        idleUntil("judge result") { judged != null }
        assertEquals(FirmwareUpdateJudgeResult.needsMiniUpdate, judged)
        // The judge fills firmwareInformation; the !! operators throw if it or the latest version
        // is missing.
        val latest = controller.firmwareInformation!!.latestVersion!!
        assertEquals("1.1", latest.version)

        // the update screen (FirmUpdateFragment): the mini package downloaded and unpacked, its file sent
        val cache = controller.fileManager.cacheDirectory
        val zipPath = java.io.File(cache, "firmware-tmp.zip").path
        val unzipDir = java.io.File(cache, "unzip-tmp").path
        FileManager.instance.createDirectory(unzipDir, true)
        var updateFile: String? = null
        var downloaded = false
        // updateFileTask returns a function, and the trailing () runs it at once; the completion
        // stores the unpacked file's path and sets the flag the next wait checks.
        controller.fileManager.updateFileTask(latest.miniSetURL, zipPath, zipPath, unzipDir, FileManager.instance,
            { updateFile = it; downloaded = true }, java.io.File(cache, "firmware-test-update").path, {})()
        idleUntil("update file") { downloaded }

        val states = mutableListOf<SendParamState>()
        var lastProgress = 0f
        // Every state is kept in arrival order, and progress is overwritten on each call, so after
        // the loop it holds the last value reported.
        controller.updater.execute(updateFile!!) { progress, state, _ -> states.add(state); lastProgress = progress }
        // Stops on error as well as on done, so a failed transfer ends the wait at once instead of
        // after 30 seconds.
        idleUntil("end of the transfer") { SendParamState.done in states || SendParamState.error in states }
        assertEquals(SendParamState.done, states.last())
        assertTrue(SendParamState.doing in states)
        // A last progress of 1f means the transfer was reported complete.
        assertEquals(1f, lastProgress)
    }
}
