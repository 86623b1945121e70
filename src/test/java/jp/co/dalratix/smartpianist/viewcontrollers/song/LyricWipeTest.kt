/*
 * Connects the main screen to an instrument found by a network MIDI scan, then sends it an
 * imported MIDI song, analyses the song and opens the lyric view. It then starts playback and
 * waits for the greyed part of the lyric lines to grow. The grey spans of each lyric TextView
 * measure the wipe. Before play, only the first four letters of the first line are grey; after the
 * timing clock has counted, more of that line is grey, and finally the second line has grey text
 * too. Each stage polls the main looper until its condition holds, so the order of scan, connect,
 * load, analyse and play matters.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song

import android.os.Environment
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.TimingClockController
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.SongMainPhoneBaseFragment
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * The lyric screen's wipe follows the song as the stand-in instrument plays it: the position it tells beat by beat
 * and the MIDI timing clock between.
 */
@RunWith(RobolectricTestRunner::class)
class LyricWipeTest {

    /**
     * MMDrawerMenu keeps a static activity, which is cleared so it never points at an earlier
     * test's activity.
     */
    @Before
    fun noScreen() {
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // Undoes the instrument connection after each test, whether it passed or failed.
        leaveNoInstrument()
    }

    /**
     * Runs due main-looper tasks and sleeps 10 ms each round until done holds; after 30 s it
     * throws IllegalStateException with "no <what>".
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * The view followed by all its descendants, parents first.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The wiped part of the lyric line shown with the text: what its cell greys. */
    private fun wiped(main: MainActivity, line: String): String {
        // Finds the lyricText view in the lyric list whose whole text equals line. If the list,
        // that line or styled text is missing, the wiped part counts as empty.
        val text = main.findViewById<ListView>(R.id.lyricListView)?.let { views(it) }
            ?.firstOrNull { it.id == R.id.lyricText && (it as TextView).text.toString() == line }?.let { (it as TextView).text as? Spanned } ?: return ""
        // Joins the text under every span of the colour the cell greys with, in span order; a span
        // over the first 4 characters of "Twinkle little star" gives "Twin". toInt() is needed
        // because the literal is too large for Int and so is a Long in Kotlin.
        return text.getSpans(0, text.length, ForegroundColorSpan::class.java).filter { it.foregroundColor == 0xff808080.toInt() }
            .joinToString("") { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) }
    }

    @Test
    fun theLyricWipeMovesOnWhileTheInstrumentPlaysTheSong() {
        // Set before MainActivity is built, so the instrument type is known from the start.
        System.setProperty("native.standin.instrument", "clp_785")
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        // Collects each port from the scan notification's parallel bundle arrays: index i of
        // names, IPs, UUIDs, port numbers and types makes one port. It is registered before the
        // scan starts so the result cannot be missed.
        jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.addObserverFor(this, { b: android.os.Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        // The scan answers asynchronously; the test polls until at least one port has arrived.
        idleUntil("scan result") { ports.isNotEmpty() }
        // Any attached device is detached before the network port is connected, and single() fails
        // unless the scan found exactly one port.
        MidiIOManagerWrapper.forceDetachDevice()
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        // The connection counts only once the app state store reports it.
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }

        val opened = File(main.cacheDir, "little_air.mid")
        File("src/start/steps/little_air.mid").copyTo(opened, true) // the start steps' song: a lyric on each beat, 4/4
        MediaFileManager.sharedInstance.importFile(opened.path)
        val selector = SongRecController.instance.songControlSelector!!
        // The test waits for both the imported file's name and a false isSongLoaded before loading
        // the song.
        idleUntil("the imported song selected") { selector.currentSong?.fileName == "little_air.mid" && !selector.isSongLoaded }
        var loaded = false
        // loaded turns true only when the callback gets null, which the test takes as success.
        selector.loadSong(selector.currentSong!!, true, false) { loaded = it == null } // song select's row: sent to the instrument
        idleUntil("the song sent") { loaded && !selector.isSongLoaded }
        SongSetupWrapper.shared.analyze(selector.currentSong) // as the MIDI song select's end does
        idleUntil("MIDI analysis") { !SongSetupWrapper.shared.isSetupRunning && SongSetupWrapper.shared.hasAnalyzedData() }

        // Clicks the first row of any RecyclerView that holds a TextView labelled "song".
        views(main.window.decorView).filterIsInstance<RecyclerView>().flatMap { list -> (0 until list.childCount).map { list.getChildAt(it) } }
            .first { r -> views(r).any { (it as? TextView)?.text?.toString() == "song" } }.performClick() // the menu's song row
        idleUntil("the song screen") { main.supportFragmentManager.findFragmentById(R.id.fragment_container) is SongMainPhoneBaseFragment }
        (main.supportFragmentManager.findFragmentById(R.id.fragment_container) as SongMainPhoneBaseFragment)
            .showContainerMenu(SongMainPhoneBaseFragment.ContainerMenu.lyric)
        // Before playback only "Twin" is grey, so any growth after play is due to playback.
        idleUntil("the song's top") { wiped(main, "Twinkle little star") == "Twin" } // its first lyric, on the first beat

        selector.setPlayStatus(SongPlayStatus.play, false) {}
        // clockCount above 0 shows that timing clock messages from the instrument have been
        // counted.
        idleUntil("the instrument's timing clock counted") { TimingClockController.clockCount > 0 }
        // The wipe must grow beyond "Twin" within the first line while the song plays.
        idleUntil("the wipe past the first lyric") { wiped(main, "Twinkle little star").length > "Twin".length }
        // The second line gaining grey text shows the wipe has moved from one line to the next.
        idleUntil("the wipe in the second line") { wiped(main, "how I wonder").isNotEmpty() }
    }
}
