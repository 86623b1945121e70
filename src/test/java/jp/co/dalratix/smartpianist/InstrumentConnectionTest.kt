package jp.co.dalratix.smartpianist

import android.os.Bundle
import android.os.Looper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeController
import jp.co.dalratix.smartpianist.parametercontroller.utility.TransposeType
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianistcore.ConnectionType
import jp.co.dalratix.smartpianistcore.InstrumentType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertPresenterDialogFragment
import jp.co.dalratix.smartpianist.viewcontrollers.connection.ConnectionMainFragment
import jp.co.dalratix.smartpianist.viewcontrollers.humbergermenu.ConfigTableFragment
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowEnvironment
import android.os.Environment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The instrument the native stand-in plays (-Dnative.standin.instrument): the connection screen's scan
 * finds it, tapping it connects and the initial sync ends; a change made through a controller is kept
 * by the instrument and told back when asked; pulling its cable disconnects the app.
 */
@RunWith(RobolectricTestRunner::class)
class InstrumentConnectionTest {

    /** No screen is up here (an earlier test's MainActivity stays in the menu singleton of this process). */
    @Before
    fun noScreen() {
        MMDrawerMenu.activity = null
    }

    /**
     * What the app posted to the main thread runs before the test ends: Robolectric drops what is left, and an Rx
     * observeOn whose posted drain is dropped never delivers again (the process-wide DisconnectErrorManager's
     * connection watch, in the next test of this process).
     */
    @After
    fun noInstrument() {
        System.clearProperty("native.standin.instrument.transport")
        leaveNoInstrument()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theScannedInstrumentConnectsSyncsKeepsAChangeAndItsCablePullDisconnects() {
        System.setProperty("native.standin.instrument", "clp_785")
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
        assertEquals("CLP-785", ports.single().name)

        // as the connection screen does when the port is tapped
        MidiIOManagerWrapper.forceDetachDevice()
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        val store = DependencySetup.shared.appStateStore
        idleUntil("synced connection") { store.current().connectionState.isConnected }
        assertEquals(InstrumentType.clp_785, store.current().connectionState.instrumentType)
        assertEquals("CLP-785", MidiIOManagerWrapper.getModelName())

        var changeError: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        TransposeController.instance.setTransposeValue(5, TransposeType.master) { changeError = it }
        idleUntil("reply to the change") { changeError == null }
        var told: Any? = null
        defaultWaiter.sendPRAndWaitPC(listOf(Pid.MASTER_TRANSPOSE)) { _, values -> told = values[Pid.MASTER_TRANSPOSE] }
        idleUntil("answer to the request") { told != null }
        assertEquals(5, told)

        Class.forName("standin.InstrumentStandIn").getMethod("disconnect").invoke(null)
        idleUntil("disconnection") { store.current().connectionState.rawConnectionType == ConnectionType.none }
        assertFalse(store.current().connectionState.isConnected)
    }

    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The last row of a table (a RecyclerView's child) that shows the text (a port: below the connected model), or null. */
    private fun row(root: View, text: String): View? = views(root).filterIsInstance<RecyclerView>().flatMap { list ->
        (0 until list.childCount).map { list.getChildAt(it) } }.lastOrNull { r -> views(r).any { (it as? TextView)?.text?.toString() == text } }

    private fun alerts(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<AlertPresenterDialogFragment>().map { it.arguments!!.getString("message") }

    /** The disconnect alert shows (the app's "restart" alert); it is closed. */
    private fun closeDisconnectAlert(main: MainActivity) {
        val text = Localize.getMessage(R.string.do_you_restart_app)
        idleUntil("disconnect alert") { text in alerts(main) }
        main.supportFragmentManager.fragments.filterIsInstance<AlertPresenterDialogFragment>().forEach { it.dialog!!.findViewById<View>(R.id.okButton)!!.performClick() }
        idleUntil("alert closed") { alerts(main).isEmpty() }
    }

    /** The app started with the stand-in instrument set, on its main screen. */
    private fun start(): MainActivity {
        System.setProperty("native.standin.instrument", "clp_785")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // no low storage alert
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        return main
    }

    /** The hamburger menu's connection row opens the connection screen. */
    private fun openConnectionScreen(main: MainActivity): ConnectionMainFragment {
        val menu = main.supportFragmentManager.findFragmentById(R.id.configTableSubFragment) as ConfigTableFragment
        row(menu.requireView(), Localize.getMessage(R.string.connection))!!.performClick()
        idleUntil("connection screen") { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is ConnectionMainFragment }
        return main.supportFragmentManager.findFragmentById(R.id.fragment_container) as ConnectionMainFragment
    }

    /** The instrument's port is listed; a tap on it connects and the initial sync ends. */
    private fun connect(screen: ConnectionMainFragment) {
        val store = DependencySetup.shared.appStateStore
        idleUntil("the instrument listed") { screen.networkPorts.isNotEmpty() && row(screen.requireView(), "CLP-785") != null }
        row(screen.requireView(), "CLP-785")!!.performClick()
        idleUntil("synced connection") { store.current().connectionState.isConnected }
        assertEquals(InstrumentType.clp_785, store.current().connectionState.instrumentType)
    }

    @Test
    fun theConnectionScreenListsTheInstrumentATapConnectsAndSyncsAndEachDisconnectShowsTheAlert() {
        val main = start()
        val store = DependencySetup.shared.appStateStore
        val menu = main.supportFragmentManager.findFragmentById(R.id.configTableSubFragment) as ConfigTableFragment

        val alertsBefore = alerts(main)
        connect(openConnectionScreen(main))
        idleUntil("the model in the menu") { views(menu.requireView()).any { (it as? TextView)?.text?.toString() == "CLP-785" } }
        assertEquals("no sync error alert", alertsBefore, alerts(main))

        Class.forName("standin.InstrumentStandIn").getMethod("disconnect").invoke(null)
        idleUntil("disconnection") { !store.current().connectionState.isConnected }
        closeDisconnectAlert(main)

        // the connected model's info button on the connection screen detaches it
        connect(openConnectionScreen(main))
        val screen = openConnectionScreen(main)
        idleUntil("connected model row") { views(screen.requireView()).any { it.javaClass == ImageView::class.java } }
        views(screen.requireView()).first { it.javaClass == ImageView::class.java }.performClick()
        idleUntil("disconnection") { !store.current().connectionState.isConnected }
        closeDisconnectAlert(main)
    }

    @Test
    fun aBluetoothInstrumentPickedOnTheConnectionScreenConnectsOverBluetoothAndTellsOfItsAudio() {
        System.setProperty("native.standin.instrument.transport", "BLE")
        val main = start()
        val screen = openConnectionScreen(main)
        connect(screen)
        assertEquals(IFConnectionType.BLE, screen.networkPorts.single().type)
        assertEquals(ConnectionType.ble, DependencySetup.shared.appStateStore.current().connectionState.connectionType)
        // after the sync, over Bluetooth with no audio link, the user is told so
        val text = "${Localize.getString(2131820805)}\n${Localize.getString(2131820806)}"
        idleUntil("the Bluetooth audio note") { text in alerts(main) }
    }
}
