/*
 * Connects through the same scan-and-connect flow as the pedal test, then checks two things
 * through controllers rather than screens. First, a one-step master tune change is read back both
 * from the instrument and from MasterTuneController's name. Second, a factory reset run after
 * changing the metronome, tempo and transpose must restore the app state store and the
 * instrument's master transpose. Every wait polls through idleUntil, which idles the main looper
 * and gives up after 30 seconds.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility

import jp.co.dalratix.smartpianist.leaveNoInstrument
import android.os.Bundle
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.tuning.MasterTuneController
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The utility and system settings with the stand-in instrument (-Dnative.standin.instrument): a value the
 * master tune screen sets is kept by the instrument and shown again; the factory reset puts the app's
 * settings back to their defaults and the instrument's values to the model's preset.
 */
@RunWith(RobolectricTestRunner::class)
class UtilitySettingsTest {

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
     * Retries done every 10 ms while idling the main looper; the check throws with "no " plus the
     * awaited thing once 30 s pass.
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
        // Port i is built from entry i of each parallel array in the notification's Bundle.
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        // This throws if the scan listed more than one port, rather than picking one.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }
    }

    @Test
    fun theMasterTuneIsKeptByTheInstrumentAsItsFrequencyKeyAndShownAgain() {
        connect("clp_785")
        val controller = MasterTuneController.instance
        // Precondition: the freshly connected model starts at 440.0.
        assertEquals("440.0", controller.getMasterTuneName())

        // one step up, as the screen's plus button does
        var error: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        // error starts non-null, so the wait below ends only when the callback reports success
        // with null; an error or a missing callback fails after 30 s.
        controller.setMasterTune(controller.getMasterTune() + 1) { error = it }
        idleUntil("reply to the change") { error == null }

        var kept: Any? = null
        // The value is read back from the instrument, not from the app's own state.
        defaultWaiter.sendPRAndWaitPC(listOf(Pid.MASTER_TUNE)) { _, values -> kept = values[Pid.MASTER_TUNE] }
        idleUntil("answer to the request") { kept != null }
        // One step up leaves 1032 in the instrument and changes the shown name from 440.0 to
        // 440.2.
        assertEquals(1032, kept)
        assertEquals("440.2", controller.getMasterTuneName())
    }

    @Test
    fun theFactoryResetPutsTheSettingsBackToTheirDefaultsOnTheInstrumentToo() {
        connect("clp_785")
        val store = DependencySetup.shared.appStateStore
        // The settings are changed only after the first sync, so the values the reset must undo
        // are the ones set here.
        idleUntil("end of the first sync") { store.current().connectionState.isInitialSyncDone }
        // blockingAwait returns only once the update is applied; the metronome on and tempo 90
        // both differ from the off and 120 checked after the reset.
        store.update { it.metronome.isOn = true; it.systemState.systemTempo = 90; it }.blockingAwait()
        var sent = false
        // sent turns true only on a null reply; a transpose of 2 differs from the 0 expected after
        // the reset.
        TransposeController.instance.setTransposeValue(2, TransposeType.master) { sent = it == null }
        idleUntil("reply to the transpose") { sent }

        // the reset the factory reset row's confirmation runs (FactoryResetAction)
        var done = false
        var error: KotlinErrorType? = null
        // The callback stores the error before setting done, so error already holds the outcome
        // when the wait ends.
        MediaSessionCompat.C0(ParameterManager.shared) { error = it; done = true }
        idleUntil("end of the reset") { done }

        assertEquals(null, error)
        assertFalse(store.current().metronome.isOn)
        // 90 becoming 120 shows the reset rewrote the store rather than leaving the earlier update
        // in place.
        assertEquals(120, store.current().systemState.systemTempo)
        // the sync after the reset sends the model's preset value (0) to the instrument
        var kept: Any? = null
        // The instrument is asked directly, so this checks the value sent, not a cached one.
        defaultWaiter.sendPRAndWaitPC(listOf(Pid.MASTER_TRANSPOSE)) { _, values -> kept = values[Pid.MASTER_TRANSPOSE] }
        idleUntil("answer to the request") { kept != null }
        assertEquals(0, kept)
        // The controller's value agrees with the instrument's.
        assertEquals(0, TransposeController.instance.getTransposeValue(TransposeType.master))
    }
}
