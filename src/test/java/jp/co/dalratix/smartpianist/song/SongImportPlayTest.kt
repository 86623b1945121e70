/*
 * Checks that a MIDI file opened with the app is imported and plays on a connected instrument. The
 * test connects to the single network port a scan finds, then imports two files from the cache.
 * The OGG file is refused and the generated MIDI file is accepted. The import makes the MIDI song
 * current as a user MIDI song. Play and stop each wait for their callback, and isPlaying is
 * checked right after each reply.
 */
package jp.co.dalratix.smartpianist.song

import jp.co.dalratix.smartpianist.leaveNoInstrument
import android.os.Looper
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.IFConnectionType
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.MidiIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.midiinterface.androidspecific.NotifyMidiNetworkPortInfo
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SelectSongKind
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongPlayStatus
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectDetailType
import jp.co.dalratix.smartpianistcore.KotlinErrorType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Songs with the stand-in instrument connected: a MIDI file opened with the app is imported as a user song
 * (a kind the app doesn't take is not), becomes the current song, and plays and stops on the instrument.
 */
@RunWith(RobolectricTestRunner::class)
class SongImportPlayTest {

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

    /** A format 0 SMF: a tempo (120 BPM), 4/4, and a lyric over each of four quarter notes. */
    private fun smf(): ByteArray {
        val track = ByteArrayOutputStream()
        // The tempo and time-signature events come first, each at delta 0.
        track.write(byteArrayOf(0, -1, 0x51, 3, 0x07, -95, 0x20, 0, -1, 0x58, 4, 4, 2, 24, 8))
        // Each pass writes a lyric event and a note-on at delta 0, then a note-off for the same
        // note after one delta, so the notes play one after another.
        for (note in listOf(60, 64, 67, 72)) {
            track.write(byteArrayOf(0, -1, 0x05, 2, 'L'.code.toByte(), 'a'.code.toByte(), 0, -112, note.toByte(), 100))
            track.write(byteArrayOf(-125, 96, -128, note.toByte(), 0))
        }
        // The end-of-track event closes the track, and its bytes count toward t.size.
        track.write(byteArrayOf(0, -1, 0x2f, 0))
        val t = track.toByteArray()
        // The length field's top two bytes are 0 and its low two come from t.size, high byte
        // first. The length is therefore exact only for tracks under 65536 bytes, which covers
        // this one.
        return byteArrayOf(0x4d, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 1, -32, 0x4d, 0x54, 0x72, 0x6b,
            0, 0, (t.size shr 8).toByte(), t.size.toByte()) + t
    }

    /** As the app's start takes an opened file: copied into the cache, then imported once the start is done. */
    private fun opened(name: String, bytes: ByteArray): String =
        File(SmartPianistApplication.getInstance().cacheDir, name).apply { writeBytes(bytes) }.path

    @Test
    fun anOpenedMidiFileIsImportedSelectedAndPlaysAndStopsOnTheInstrument() {
        // Set first, before the wait for start and the scan that follows.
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

        val files = MediaFileManager.sharedInstance
        // The file holds only four bytes, and importFile returns false for it.
        assertFalse(files.importFile(opened("refused.ogg", byteArrayOf(0x4f, 0x67, 0x67, 0x53))))
        assertTrue(files.importFile(opened("little-tune.mid", smf())))
        val userSongs = files.songList(SongSelectDetailType.userSong, files.getSongTypeName(SongType.SongType_UserSong), "", null)
        // Exactly one name, so the refused file was not added to the user list.
        assertEquals(listOf("little-tune.mid"), userSongs.map { it.fileName })

        val selector = SongRecController.instance.songControlSelector!!
        // The import itself selects the song; the wait also needs the loading to be done before
        // play.
        idleUntil("the imported song selected") { selector.currentSong?.fileName == "little-tune.mid" && !selector.isSongLoaded }
        assertEquals(SelectSongKind.userMIDI, selector.songKind)

        // ERROR_TYPE_UNKNOWN_ERROR marks "no reply yet", because null means success; the wait ends
        // on any other value, null included.
        var played: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        selector.setPlayStatus(SongPlayStatus.play, false) { played = it }
        idleUntil("play reply") { played == null || played != KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR }
        assertNull(played)
        // Checked with no further wait, so playing must already be reported when the reply
        // arrives.
        assertTrue(selector.isPlaying)

        var stopped: KotlinErrorType? = KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR
        selector.setPlayStatus(SongPlayStatus.stop, false) { stopped = it }
        idleUntil("stop reply") { stopped == null || stopped != KotlinErrorType.ERROR_TYPE_UNKNOWN_ERROR }
        assertNull(stopped)
        // Likewise, isPlaying must already be false when the stop reply arrives.
        assertFalse(selector.isPlaying)
    }
}
