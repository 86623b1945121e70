/*
 * Checks that a selected user MIDI song is sent to the instrument, which then reports the song's
 * length and position. connect() scans for the single network port and joins it. The first test
 * imports a three-bar and a one-bar song, reloads the three-bar one with loadSong, and reads the
 * end position and current position through a parameter request. The second test opens song select
 * and taps the PDF score row, then checks the list shown for it.
 */
package jp.co.dalratix.smartpianist.song

import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.leaveNoInstrument
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive.defaultInstance
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectActivity
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectDetailFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectDetailType
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectMasterFragment
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectSection
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * A user MIDI song selected as song select's row does (`loadSong`) is sent to the stand-in instrument, which then
 * tells that song's length, and its position as (measure, beat), as the song screen asks for them.
 */
@RunWith(RobolectricTestRunner::class)
class SongSelectSendTest {

    @Before
    fun noScreen() {
        // Cleared before each test, so no test starts with an activity that an earlier test left
        // in the drawer menu's static field.
        MMDrawerMenu.activity = null
    }

    @After
    fun noInstrument() {
        // Runs after every test, pass or fail, so the next test's scan starts from no connected
        // instrument.
        leaveNoInstrument()
    }

    /**
     * Polls done and idles the main looper in 10 ms steps between checks. It throws "no " plus
     * what after 30 s.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A format 0 SMF at 120 BPM in 4/4 with the given number of quarter notes. */
    private fun smf(notes: Int): ByteArray {
        val track = ByteArrayOutputStream()
        track.write(byteArrayOf(0, -1, 0x51, 3, 0x07, -95, 0x20, 0, -1, 0x58, 4, 4, 2, 24, 8))
        // Each pass writes one quarter note of the same pitch. At 4/4, notes / 4 gives the bar
        // count, so smf(12) is three bars and smf(4) is one.
        repeat(notes) {
            track.write(byteArrayOf(0, -112, 60, 100))
            track.write(byteArrayOf(-125, 96, -128, 60, 0))
        }
        track.write(byteArrayOf(0, -1, 0x2f, 0))
        val t = track.toByteArray()
        // The length field's top two bytes are 0 and its low two come from t.size, high byte
        // first. The length is therefore exact only for tracks under 65536 bytes; smf(12) stays
        // well below that.
        return byteArrayOf(0x4d, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 1, -32, 0x4d, 0x54, 0x72, 0x6b,
            0, 0, (t.size shr 8).toByte(), t.size.toByte()) + t
    }

    private fun opened(name: String, bytes: ByteArray): String =
        File(SmartPianistApplication.getInstance().cacheDir, name).apply { writeBytes(bytes) }.path

    /**
     * Shared by both tests: it waits for start, scans, and connects to the one port found.
     */
    private fun connect() {
        System.setProperty("native.standin.instrument", "clp_785")
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val ports = mutableListOf<NotifyMidiNetworkPortInfo>()
        // Collects each scanned port from the bundle's parallel arrays, where index i of each
        // array belongs to one port.
        jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter.shared.addObserverFor(this, { b: android.os.Bundle ->
            b.getStringArray("midiNetworkPortNames")!!.forEachIndexed { i, name ->
                ports.add(NotifyMidiNetworkPortInfo(name, b.getStringArray("midiNetworkPortIPs")!![i], b.getStringArray("midiNetworkPortUuids")!![i],
                    b.getIntArray("midiNetworkPortPorts")!![i], IFConnectionType.fromValue(b.getIntArray("midiNetworkPortTypes")!![i])))
            }
        }, "MidiIOManager_ScanMidiNetworkPortNotification")
        MidiIOManagerWrapper.scanInstruments()
        idleUntil("scan result") { ports.isNotEmpty() }
        MidiIOManagerWrapper.forceDetachDevice()
        // Detach first, then join the port; single() throws unless the scan found exactly one
        // port.
        MidiIOManagerWrapper.connectNetworkPort(ports.single())
        idleUntil("synced connection") { DependencySetup.shared.appStateStore.current().connectionState.isConnected }
    }

    @Test
    fun aSongSelectedInSongSelectIsSentAndItsLengthAndPositionAreTold() {
        connect()
        val files = MediaFileManager.sharedInstance
        // The import order matters, because each import makes its song current. one-bar.mid ends
        // up current, and three-bars.mid has to be chosen afterwards.
        files.importFile(opened("three-bars.mid", smf(12)))
        files.importFile(opened("one-bar.mid", smf(4)))
        val selector = SongRecController.instance.songControlSelector!!
        idleUntil("the last import selected") { selector.currentSong?.fileName == "one-bar.mid" && !selector.isSongLoaded }

        val song = files.songList(SongSelectDetailType.userSong, files.getSongTypeName(SongType.SongType_UserSong), "", null)
            .single { it.fileName == "three-bars.mid" }
        var loaded: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        selector.loadSong(song, true, false) { loaded = it }
        // The test waits for both the callback and the end of loading, so the instrument has the
        // song before its values are asked for.
        idleUntil("the song loaded") { loaded != KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR && !selector.isSongLoaded }
        assertNull(loaded)
        assertEquals("three-bars.mid", selector.currentSong?.fileName)

        var told: List<Any?>? = null
        // Asks for the end position and the current position together. The as? cast leaves told
        // null for a non-list result, so the wait runs until it times out.
        MediaSessionCompat.T3(defaultInstance, listOf(Pid.SONG_INFO_END_POSITION, Pid.SONG_POSITION), null, 0.0,
            { _: Boolean, result: Any?, _: KotlinErrorType? -> told = result as? List<Any?> }, 12, null)
        idleUntil("the song's length") { told != null }
        // The end is 3 because smf(12)'s twelve quarter notes fill three 4/4 bars.
        assertEquals(3, told!![0])
        // The position is measure 1, beat 1, since the song has only been loaded and not played.
        assertEquals(listOf(1, 1), told!![1])
    }

    /** Song select's PDF score row (the lesson books) opens the PDF score list; the last row is the new recording's. */
    @Test
    fun thePdfScoreRowOpensThePdfList() {
        connect()
        val master = Robolectric.buildActivity(SongSelectActivity::class.java).setup().get()
            .supportFragmentManager.findFragmentById(R.id.contentLayout) as SongSelectMasterFragment
        // Runs the activity's queued work so the master's sections are in place before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        // The last section the master lists must be the recording section.
        assertEquals(SongSelectSection.rec, SongSelectSection.values()[master.sections.lastIndex])
        // IndexPath takes the row first and the section second, so this is row 0 of the PDF
        // section.
        master.didSelectRowAt(master.tableView, IndexPath(0, SongSelectSection.pdf.index)) // the row's tap
        shadowOf(Looper.getMainLooper()).idle()
        // The detail list is added to the master's child manager under detailContainer, and the
        // cast throws if something else is there.
        val list = master.childFragmentManager.findFragmentById(R.id.detailContainer) as SongSelectDetailFragment
        assertEquals(SongSelectDetailType.pdf, list.songSelectDetailType)
        // The list must be non-empty, since all() on an empty list is true, and every entry must
        // be of the PDF type.
        assertTrue(list.songs.isNotEmpty() && list.songs.all { it.songType == SongType2.pdf })
    }
}
