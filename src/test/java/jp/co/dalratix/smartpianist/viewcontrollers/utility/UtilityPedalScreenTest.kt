/*
 * Connects to an instrument model named through a system property by scanning and joining the
 * single network port found, then drives the pedal screens inside MainActivity. The test clicks
 * the second polarity segment and then the "(Sustain)" function row. After each click it polls the
 * instrument with a parameter request until the value read back matches. All waiting goes through
 * idleUntil, which drains the main looper between checks and fails after 30 seconds.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility

import jp.co.dalratix.smartpianist.leaveNoInstrument
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.model.global.configtables.PedalFunctionType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.pedal.UtilityPedalFragment
import jp.co.dalratix.smartpianist.viewcontrollers.utility.pedal.UtilityPedalFunctionSelectFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The pedal assign screen with the stand-in instrument (-Dnative.standin.instrument): the aux pedal's polarity segment
 * and a row of its function list, tapped, are sent and kept by the instrument.
 */
@RunWith(RobolectricTestRunner::class)
class UtilityPedalScreenTest {

    @Before
    fun noScreen() {
        // Each test starts with no activity held in this static field.
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // @After runs whether the test passed or failed, so the teardown is never skipped.
        leaveNoInstrument()
    }

    /**
     * Polls done on the test thread, idling the main looper and sleeping 10 ms between tries; once
     * 30 s pass, check throws IllegalStateException naming what was awaited.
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
        // The scan result arrives as a notification whose Bundle holds parallel arrays; entry i of
        // the names, IPs, UUIDs, ports and types arrays together describe one port.
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        // The observer is registered before the scan starts, so a result that arrives quickly is
        // not missed.
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        // Since the wait above rules out an empty list, single() throws only if more than one port
        // was found, which fails the test rather than picking one.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }
    }

    /**
     * Returns v and all of its descendants depth-first, with v first; a view that is not a
     * ViewGroup yields only itself.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Sends one parameter request for pid and waits for the reply; if the reply has no value for
     * pid, kept stays null and the wait fails after 30 s.
     */
    private fun kept(pid: Pid): Any? {
        var kept: Any? = null
        defaultWaiter.sendPRAndWaitPC(listOf(pid)) { _, values -> kept = values[pid] }
        idleUntil("answer to the request") { kept != null }
        return kept
    }

    @Test
    fun theAuxPedalPolarityAndFunctionTappedOnThePedalScreenAreKeptByTheInstrument() {
        connect("clp_785")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pedal = UtilityPedalFragment()
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, pedal).commitNow()
        // Waits until a visible RadioGroup with exactly two buttons exists, meaning the polarity
        // segment has been laid out.
        idleUntil("the polarity segments") { views(pedal.requireView()).any { it is RadioGroup && it.isShown && it.childCount == 2 } }
        (views(pedal.requireView()).first { it is RadioGroup && it.isShown }.let { (it as RadioGroup).getChildAt(1) } as RadioButton).performClick()
        // The click picks index 1 of the first visible RadioGroup; each poll then sends a fresh
        // request until the instrument reports 1.
        idleUntil("the second segment kept") { kept(Pid.AUX_PEDAL_POLARITY) == 1 }

        val list = UtilityPedalFunctionSelectFragment() // the aux row's list, as its tap opens it
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        idleUntil("the function rows") { views(list.requireView()).any { (it as? TextView)?.text == "(Sustain)" } }
        // The walk starts at the row's TextView and climbs through its parents to the first view
        // with a click listener, then clicks that view, because the text itself may carry none.
        views(list.requireView()).first { (it as? TextView)?.text == "(Sustain)" }.let { row -> generateSequence(row) { it.parent as? View }.first { it.hasOnClickListeners() } }.performClick()
        // The expected value is the sustain function's commandValue, the number the instrument
        // reports for it.
        idleUntil("the function kept") { kept(Pid.PEDAL_ASSIGN_AUX) == PedalFunctionType.sustain.commandValue }
    }
}
