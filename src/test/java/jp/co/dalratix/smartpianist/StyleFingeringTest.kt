/*
 * Drives the app against an instrument model chosen through a system property. It waits for the
 * native start, launches MainActivity, collects the ports from the scan notification, connects the
 * only one, and waits until the connection is synced and reports csp_295. It then opens the style
 * settings, selects the first row and, on the fingering page, checks the row types. Clicking the
 * segment's second button must change the app's fingering type, the values the instrument reports
 * through instrumentValue, and the checked buttons. idleUntil drives the main looper throughout,
 * and the @After hook disconnects and clears the remembered model.
 */
package jp.co.dalratix.smartpianist

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.model.global.configtables.FingeringType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.getFingeringType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.SettingDetailCellType
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SegmentedControlButton
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.settingdetailcells.SegmentDetailCell
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.StyleSettingActivity
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.StyleSettingMasterTableFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting.fingering.StyleSettingFingeringFragment
import jp.co.dalratix.smartpianistcore.InstrumentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The style settings' fingering page with the stand-in CSP-295 connected (the tablet's dual pane): it lists its rows,
 * and the other fingering picked on its segment is sent (the chord detection area and fingering type pair) and shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp-land")
class StyleFingeringTest {

    /**
     * Runs even when the test fails, so a connection left open by a timed-out wait does not carry
     * over into the next test.
     */
    @After
    fun noInstrument() {
        // leaveNoInstrument also lowers SpcManagerWrapper's isInitialized flag, which the next
        // test's first wait depends on.
        leaveNoInstrument()
    }

    /**
     * Polls done, running the main looper's pending work and sleeping 10 ms between tries so
     * results posted to the main thread are delivered. It throws "no <what>" once 60 s have
     * passed.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Lists every fragment depth-first, including nested child fragments, because the settings
     * pages sit inside other fragments.
     */
    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The instrument's value of a parameter, as it tells it when asked. */
    private fun instrumentValue(pid: Pid): Any? {
        // Stays null until the answer arrives, so the wait ends at the first non-null value; a
        // parameter that answers null would time out.
        var told: Any? = null
        // Asks the instrument for this one pid, and the callback keeps that pid's entry from the
        // answered map.
        defaultWaiter.sendPRAndWaitPC(listOf(pid)) { _, values -> told = values[pid] }
        idleUntil("answer for $pid") { told != null }
        return told
    }

    @Test
    fun theFingeringPageListsItsRowsAndTheFingeringPickedIsSentAndShown() {
        MMDrawerMenu.activity = null
        System.setProperty("native.standin.instrument", "csp_295")
        // Waits for this test's own start, because the previous test's cleanup lowered the flag.
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val launched = System.currentTimeMillis() + 3_000
        // Lets a further 3 s pass with the looper running before the activity is built, however
        // soon the start finished.
        idleUntil("launch") { System.currentTimeMillis() > launched }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        // The bundle holds parallel arrays with one entry per port at the same index, and each
        // index becomes one NotifyMidiNetworkPortInfo.
        NotificationCenter.shared.addObserverFor(this, { b: Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        // The scan's results arrive only through the observer, so the observer is registered
        // before the scan starts.
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        // single() fails the test unless the scan found exactly one port.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        // Requires the model and the finished initial sync as well as isConnected, so the settings
        // read synced values.
        idleUntil("synced connection") {
            DependencySetup.shared.appStateStore.current().connectionState.run { isConnected && instrumentType == InstrumentType.csp_295 && isInitialSyncDone }
        }

        val settings = Robolectric.buildActivity(StyleSettingActivity::class.java).setup().get()
        // Assigned inside the wait's lambda so the fragment found last is still available after
        // the loop.
        var master: StyleSettingMasterTableFragment? = null
        idleUntil("the style settings") {
            master = fragments(settings.supportFragmentManager).filterIsInstance<StyleSettingMasterTableFragment>().firstOrNull()
            master?.isViewLoaded == true
        }
        // IndexPath(0, 0) is section 0, row 0.
        master!!.didSelectRowAt(master!!.tableView, IndexPath(0, 0)) // fingering, the menu's first row
        var page: StyleSettingFingeringFragment? = null
        idleUntil("the fingering page's segment") {
            page = fragments(settings.supportFragmentManager).filterIsInstance<StyleSettingFingeringFragment>().firstOrNull()
            // The wait also requires row 1 to be a SegmentDetailCell, because that cell is clicked
            // next; a loaded view alone is not enough.
            page?.isViewLoaded == true && page!!.tableView?.cellForRow(IndexPath(1, 0)) is SegmentDetailCell
        }
        // the rows: the explanation, the chord detection area's segment, the split point, the sound on/off switch
        // (the arranger has it) and the area's explanation
        assertEquals(listOf(SettingDetailCellType.message, SettingDetailCellType.segmentForIntegerParam, SettingDetailCellType.custom,
            SettingDetailCellType.switchParam, SettingDetailCellType.message), page!!.sections.single().cells.map { it.cellType })
        // Before the click, the fingering type is full.
        assertEquals(FingeringType.full, ParameterManager.shared.getFingeringType())

        // the segment's second button (split) picked: lower fingering, sent as the area 1 and type 5, shown checked
        val segment = page!!.tableView!!.cellForRow(IndexPath(1, 0)) as SegmentDetailCell
        (segment.segmentGroup.getChildAt(1) as SegmentedControlButton).performClick()
        // This checks the app's side. The instrument's own values are then asked for separately,
        // so both ends are confirmed.
        idleUntil("lower fingering") { ParameterManager.shared.getFingeringType() == FingeringType.lower }
        // instrumentValue returns Any?, so assertEquals compares objects, and the answer must be
        // an Int equal to 1; a Long 1 would fail.
        assertEquals(1, instrumentValue(Pid.CHORD_DETECT_AREA))
        assertEquals(5, instrumentValue(Pid.FINGERING_TYPE))
        // in the group the cell shows (its line mode may have changed as it was set up again)
        idleUntil("the split segment shown") {
            // The cell is fetched again on each poll rather than reusing segment, because the row
            // may have been set up again.
            val shown = (page!!.tableView!!.cellForRow(IndexPath(1, 0)) as SegmentDetailCell).segmentGroup
            !(shown.getChildAt(0) as SegmentedControlButton).isChecked && (shown.getChildAt(1) as SegmentedControlButton).isChecked
        }
    }
}
