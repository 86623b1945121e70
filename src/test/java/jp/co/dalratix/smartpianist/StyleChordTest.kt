package jp.co.dalratix.smartpianist

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleChordData
import jp.co.dalratix.smartpianist.parametercontroller.style.StyleChordDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.chordlabel.chordlabel.ChordLabel
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.StyleMainChordFragment
import jp.co.dalratix.smartpianistcore.InstrumentType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.InstrumentStandIn

/**
 * The chord the arranger tells when keys are played on it (CHORD_CONTROL: root, type and bass) reaches the style
 * screen's chord detector, which the chord display reads, and its handlers are told; keys that make no chord tell none.
 * The chord display shows a chord played after the style select (an activity over the style screen) has closed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the chord label sizes its text by the font's measures
class StyleChordTest {

    @After
    fun noInstrument() {
        leaveNoInstrument()
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun theChordPlayedOnTheInstrumentReachesTheChordDetector() {
        MMDrawerMenu.activity = null
        System.setProperty("native.standin.instrument", "csp_295")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val launched = System.currentTimeMillis() + 3_000
        idleUntil("launch") { System.currentTimeMillis() > launched }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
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
            DependencySetup.shared.appStateStore.current().connectionState.run { isConnected && instrumentType == InstrumentType.csp_295 && isInitialSyncDone }
        }
        var told = 0
        StyleChordDetector.shared.updateHandlers.addHandler(this) { told++ }

        InstrumentStandIn.play(intArrayOf(47, 50, 53, 55)) // B D F G: G7 on B
        idleUntil("the chord") { told == 1 }
        assertEquals(StyleChordData(0x35, 0x13, 0x37), StyleChordDetector.shared.chordData)

        InstrumentStandIn.play(intArrayOf(48, 49)) // no chord
        idleUntil("no chord") { told == 2 }
        assertEquals(StyleChordData(0x7F, 0x7F, 0x7F), StyleChordDetector.shared.chordData)

        // the chord display (laid out, showing no chord), paused and resumed as the style select opens over it and
        // closes, shows C E G as C
        val display = StyleMainChordFragment()
        main.get().supportFragmentManager.beginTransaction().add(android.R.id.content, display).commitNow()
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: listOf())
        fun label() = views(display.requireView()).filterIsInstance<ChordLabel>().singleOrNull()
        idleUntil("no chord shown") { label()?.visibility == View.GONE }
        main.pause().resume() // (stopping the only activity would send the app to the background)
        InstrumentStandIn.play(intArrayOf(48, 52, 55))
        idleUntil("the chord shown") { label()!!.isShown && views(label()!!).any { (it as? TextView)?.text?.toString() == "C" } }
    }
}
