/*
 * Connects to a "csp_295" model through the same scan-and-connect flow, also waiting for the first
 * sync to finish. It sets band 1's gain to 7, stores the current EQ parameters as a new
 * CNPMEQModel with the id "saved", moves the gain to -7, and then loads "saved" through
 * MasterEQController. The test passes when the instrument, read back through a parameter request,
 * and the controller both report 7 again, so the load must have sent the stored value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import android.os.Bundle
import android.os.Looper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.model.ModelUtil
import jp.co.dalratix.smartpianist.model.instrumentdata.realmmodels.datamodel.CNPMEQModel
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.managerealmdb.SettingDataManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.MasterEQController
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The master EQ's save and load with the stand-in CSP-295: a setting saved as the save/load screen's save
 * button saves it comes back to the instrument and the screen's values when it is loaded after a change.
 */
@RunWith(RobolectricTestRunner::class)
class MasterEQSaveLoadTest {

    @Before
    fun noScreen() {
        // Each test starts with no activity held in this static field.
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // This runs after every test, even a failed one.
        leaveNoInstrument()
    }

    /**
     * Retries done every 10 ms while idling the main looper, and fails through check once 30 s
     * pass.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** As the connection screen does: scan, then connect the port found. */
    private fun connect(model: String) {
        System.setProperty("native.standin.instrument", model)
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        // This throws if the scan listed more than one port.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }
        // Unlike the other tests' connect, this one also waits for the first sync to end, so the
        // gain changes below start only after it.
        idleUntil("end of the first sync") { DependencySetup.shared.appStateStore.current().connectionState.isInitialSyncDone }
    }

    /**
     * Sets band 1 and waits for the controller's callback; error starts non-null, so only a null
     * reply ends the wait, and an error or no reply fails after 30 s.
     */
    private fun setGain(value: Int) {
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        MasterEQController.instance.setGain(MasterEqBand.band1, value) { error = it }
        idleUntil("reply to the gain") { error == null }
    }

    @Test
    fun aSavedSettingComesBackToTheInstrumentWhenLoaded() {
        connect("csp_295")
        // 7 is the value to be stored; the -7 set later differs from it, so only a working load
        // can bring 7 back.
        setGain(7)

        // as the save button does: the current EQ parameters into a new stored setting
        val manager = SettingDataManager()
        // The id "saved" is the key that loadEQSetting uses below.
        val saved = CNPMEQModel(id = "saved", name = "mine")
        // Copies the EQ parameters now held in paramModel into saved; paramModel must be non-null
        // here, or !! throws.
        manager.getParameterCopyable().copyEqParams(manager.getNewDatabaseManager().paramModel!!.meqParam, saved)
        // Stores saved so that loading by its id can find it.
        ModelUtil.copyOrUpdateRealmObject(saved)

        setGain(-7)
        var loaded = false
        // loaded turns true only on a null reply from the load.
        MasterEQController.instance.loadEQSetting("saved") { loaded = it == null }
        idleUntil("end of the load") { loaded }

        var kept: Any? = null
        // The instrument is asked directly, so this checks what the load sent.
        defaultWaiter.sendPRAndWaitPC(listOf(Pid.MASTEREQ_GAIN_BAND1)) { _, values -> kept = values[Pid.MASTEREQ_GAIN_BAND1] }
        idleUntil("answer to the request") { kept != null }
        assertEquals(7, kept)
        // The controller's value agrees with the instrument's.
        assertEquals(7, MasterEQController.instance.getGain(MasterEqBand.band1))
    }
}
