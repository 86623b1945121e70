/*
 * Sends a small MIDI file through MediaFileManager.exportSongFile and records every
 * fileTransferProgress value posted to NotificationCenter. It then imports the song from the
 * instrument's path into a second file and compares the two files byte for byte. idleUntil runs
 * the main looper between 10 ms polls and fails after 30 s.
 */
package jp.co.dalratix.smartpianist.media

import android.os.Bundle
import android.os.Looper
import java.io.File
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.fileinterface.androidspecific.FileIOManagerWrapper
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A MIDI song sent to the instrument: the transfer's progress, which the song screen shows, runs to
 * its end, the send succeeds, and the instrument has the song to give back.
 */
@RunWith(RobolectricTestRunner::class)
class SongTransferTest {

    @Before
    fun noScreen() {
        MMDrawerMenu.activity = null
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
    fun aMidiSongSentToTheInstrumentRunsItsProgressToTheEndAndIsKeptThere() {
        // The transfer starts only once SpcManagerWrapper reports its start done.
        idleUntil("start") { SpcManagerWrapper.shared.isInitialized }
        val dir = SmartPianistApplication.getInstance().applicationContext.cacheDir
        // a format 0 SMF with one empty track
        val song = File(dir, "mysong.mid").apply {
            writeBytes(byteArrayOf(0x4D, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 0, 0x60,
                0x4D, 0x54, 0x72, 0x6B, 0, 0, 0, 4, 0, 0xFF.toByte(), 0x2F, 0))
        }
        val shown = mutableListOf<Int>()
        // Each notification carries its value as an Int under "data", and a non-Int value would
        // fail the cast.
        NotificationCenter.shared.addObserverFor(this, { b: Bundle -> shown.add(b.get("data") as Int) }, "fileTransferProgress")

        var result: Boolean? = null
        // The callback's Boolean is the send's outcome. result stays null until the callback runs,
        // and that ends the wait.
        MediaFileManager.exportSongFile(song.path, false) { ok, _ -> result = ok }
        idleUntil("end of the transfer") { result != null }

        // One more idle delivers any progress notifications still queued behind the callback, so
        // the last recorded value is the final one.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, result)
        // lastOrNull gives null when no progress was posted, and null fails against 100.
        assertEquals(100, shown.lastOrNull())
        val back = File(dir, "back.mid")
        // Fetches "EXTERNAL:/AppSong.mid" into back. Byte equality with the sent file shows the
        // instrument kept the song unchanged.
        FileIOManagerWrapper.shared.songImportFileJNI(back.path, "EXTERNAL:/AppSong.mid")
        assertArrayEquals(song.readBytes(), back.readBytes())
    }
}
