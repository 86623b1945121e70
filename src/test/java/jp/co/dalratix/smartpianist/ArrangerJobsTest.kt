package jp.co.dalratix.smartpianist

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.model.global.configtables.MainAppType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ModelValueConverter
import jp.co.dalratix.smartpianist.model.managers.manageparameters.ParameterManager
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultWaiter
import jp.co.dalratix.smartpianist.model.managers.managepresetdata.PresetContentManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController
import jp.co.dalratix.smartpianist.parametercontroller.metronome_rhythm.MetronomeController.MetronomeBeatType
import jp.co.dalratix.smartpianist.parametercontroller.regist.RegistLoader
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleSectionState
import jp.co.dalratix.smartpianist.parametercontroller.style.defaultController
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.UIUpdateTrigger
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StyleMainPlayFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StyleMainTempoFragment
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StyleSectionControlFragment
import jp.co.dalratix.smartpianistcore.InstrumentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The arranger's jobs with the stand-in CSP-295 connected: a style picked from the style categories is
 * selected, started (its section buttons light main A, then main C once picked while it plays) and stopped; the
 * metronome starts and keeps its tempo and beat on
 * the instrument, and the screens that show the tempo are told of its change; a registration saved under a name
 * is listed with the style, and its recall, after another style and tempo, brings the saved style and tempo back in
 * the app's state and on the instrument. The tap tempo starts the style: the start/stop button shows stop, and play
 * once it stops.
 */
@RunWith(RobolectricTestRunner::class)
class ArrangerJobsTest {

    @Before
    fun connect() {
        MMDrawerMenu.activity = null
        System.setProperty("native.standin.instrument", "csp_295")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        // the app's launch sets up the standalone model's state meanwhile; the connection comes after it
        val launched = System.currentTimeMillis() + 3_000
        idleUntil("launch") { System.currentTimeMillis() > launched }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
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
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        idleUntil("synced connection") {
            store.current().connectionState.run { isConnected && instrumentType == InstrumentType.csp_295 && isInitialSyncDone }
        }
    }

    @After
    fun noInstrument() {
        leaveNoInstrument()
    }

    private lateinit var activity: MainActivity

    private val store get() = DependencySetup.shared.appStateStore

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** What a controller's blocking call gives, called from a worker as the app does (its notices wait for the main thread). */
    private fun <T> offMain(work: () -> T): T {
        var result: Result<T>? = null
        thread { result = runCatching(work) }
        idleUntil("controller call") { result != null }
        return result!!.getOrThrow()
    }

    /** The instrument's value of a parameter, as it tells it when asked. */
    private fun instrumentValue(pid: Pid): Any? {
        var told: Any? = null
        defaultWaiter.sendPRAndWaitPC(listOf(pid)) { _, values -> told = values[pid] }
        idleUntil("answer for $pid") { told != null }
        return told
    }

    private fun styleOfCategory(index: Int) = PresetContentManager.instance.run {
        val category = getStyleCategoryDataList()[index]
        getStyleForCategory1IdAndCategory2Id(category.id, getSubCategoryDataList(category.id).first().id).first()
    }

    @Test
    fun aStyleIsSelectedAndStartedTheMetronomeKeepsItsTempoAndBeatAndARegistrationIsSavedListedAndRecalled() {
        // style select and start: a style of a style category, started in its section, stopped
        val style = styleOfCategory(1)
        assertNull(offMain { defaultController.selectStyleSync(style) })
        assertEquals(style.id, store.current().style.selectedStyle?.styleId)
        assertEquals(ModelValueConverter().toExternal(style.id, Pid.STYLE_SELECT), instrumentValue(Pid.STYLE_SELECT))
        assertNull(offMain { defaultController.playSync(false) })
        assertTrue(defaultController.isPlaying)
        assertEquals(8, instrumentValue(Pid.SECTION_STATUS_CURRENT))
        // the section buttons light the section the instrument plays (main A to D are 8 to 11): A, then C once tapped
        val sections = StyleSectionControlFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, sections).commitNow()
        idleUntil("main A lit") { sections.binding.sectionButtonA.state == StyleSectionState.current }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            sections.binding.sectionButtonC.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, 1f, 0))
        }
        idleUntil("main C lit") { sections.binding.sectionButtonC.state == StyleSectionState.current }
        assertEquals(StyleSectionState.stop, sections.binding.sectionButtonA.state)
        assertNull(offMain { defaultController.stopSync(false) })
        assertFalse(defaultController.isPlaying)
        assertEquals(0, instrumentValue(Pid.SECTION_STATUS_CURRENT))

        // the tap tempo starts the style: the start/stop button shows stop (selected), and play once it stops
        val play = StyleMainPlayFragment()
        val tempo = StyleMainTempoFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, play).add(android.R.id.content, tempo).commitNow()
        assertFalse(play.playControl!!.highlighted)
        tempo.binding.tapTempoButton.performClick()
        Thread.sleep(500)
        tempo.binding.tapTempoButton.performClick() // two taps 500 ms apart: 120, then the style's start
        idleUntil("the style started by the tap tempo") { defaultController.isPlaying }
        idleUntil("the stop icon") { play.playControl!!.highlighted }
        assertNull(offMain { defaultController.stopSync(false) })
        idleUntil("the play icon") { !play.playControl!!.highlighted }

        // metronome: started, its tempo and beat kept by the instrument
        val metronome = MetronomeController.instance
        assertEquals(MetronomeBeatType.beat4, metronome.beatType)
        DependencySetup.shared.changeMetronomePlayStatusUC.changePlayStatus(true).blockingAwait()
        assertTrue(store.current().metronome.playStatus)
        var shown = 0
        UIUpdateTrigger.shared.registerHandler(this, Pid.SYSTEM_TEMPO) { shown = metronome.systemTempo }
        var done = false
        metronome.setSystemTempo(96) { done = true }
        idleUntil("tempo change") { done }
        assertEquals(96, store.current().systemState.systemTempo)
        // the tempo screens (style, metronome) are told, as they register for it
        idleUntil("tempo update on the screens") { shown == 96 }
        done = false
        metronome.setBeat(MetronomeBeatType.beat3) { done = true }
        idleUntil("beat change") { done }
        assertEquals(MetronomeBeatType.beat3, metronome.beatType)

        // registration: saved under a name with the current style and tempo, and listed
        ParameterManager.shared.createRegistData("Ballad", MainAppType.style, false)
        val regist = ParameterManager.shared.listRegistDataInfos().single { it.name == "Ballad" }
        assertEquals(style.id, regist.styleID)

        // recalled after a change of tempo and style: the loader finishes with the saved style and tempo in the app
        // and on the instrument
        done = false
        metronome.setSystemTempo(140) { done = true }
        idleUntil("tempo change") { done }
        assertEquals(140, store.current().systemState.systemTempo)
        val other = styleOfCategory(2)
        assertNull(offMain { defaultController.selectStyleSync(other) })
        assertEquals(ModelValueConverter().toExternal(other.id, Pid.STYLE_SELECT), instrumentValue(Pid.STYLE_SELECT))
        done = false
        RegistLoader().execute(regist) { done = true }
        idleUntil("registration recall") { done }
        assertEquals(96, store.current().systemState.systemTempo)
        assertEquals(style.id, store.current().style.selectedStyle?.styleId)
        assertEquals(96, instrumentValue(Pid.SYSTEM_TEMPO))
        assertEquals(ModelValueConverter().toExternal(style.id, Pid.STYLE_SELECT), instrumentValue(Pid.STYLE_SELECT))
    }
}
