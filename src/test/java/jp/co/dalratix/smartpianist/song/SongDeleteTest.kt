/*
 * Checks that song select's delete removes a user song completely. A minimal SMF is written to the
 * cache and imported, and the test confirms it is the only user song and that its file exists. It
 * then calls deleteSong and checks that the user list is empty and the file is gone.
 */
package jp.co.dalratix.smartpianist.song

import android.os.Looper
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.interfaceandroid.protocols.spc.androidspecific.SpcManagerWrapper
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.model.global.SongType
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.MMDrawerMenu
import jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.SongSelectDetailType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Song select's delete (edit mode) takes a user song out of the user list and its file out of the songs folder. */
@RunWith(RobolectricTestRunner::class)
class SongDeleteTest {

    @Before
    fun noScreen() {
        // Cleared before each test, so no test starts with an activity that an earlier test left
        // in the drawer menu's static field.
        MMDrawerMenu.activity = null
    }

    /** A format 0 SMF holding only its end. */
    private fun smf(): ByteArray = byteArrayOf(0x4d, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 1, -32,
        0x4d, 0x54, 0x72, 0x6b, 0, 0, 0, 4, 0, -1, 0x2f, 0)

    @Test
    fun aDeletedUserSongLeavesTheListAndTheFolder() {
        // The same wait as the other tests' idleUntil, written inline: it idles the main looper in
        // 10 ms steps for up to 30 s until start is done.
        val end = System.currentTimeMillis() + 30_000
        while (!SpcManagerWrapper.shared.isInitialized) {
            check(System.currentTimeMillis() < end) { "no start" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val files = MediaFileManager.sharedInstance
        val opened = File(SmartPianistApplication.getInstance().cacheDir, "gone.mid").apply { writeBytes(smf()) }
        assertTrue(files.importFile(opened.path))
        val userSong = files.getSongTypeName(SongType.SongType_UserSong)
        // single() throws unless the user list holds exactly this one song, so a user song left
        // over from elsewhere fails here.
        val song = files.songList(SongSelectDetailType.userSong, userSong, "", null).single()
        // The directory depends on isProtect, so the path is built the same way the song's own
        // file is stored.
        val path = files.getSongDirectory(song.isProtect).appendPath(song.fileName)
        assertTrue(files.fileManager.fileExists(path))

        // deleteSong returns true when it succeeds.
        assertTrue(files.deleteSong(song))

        // Compared as a list of names, so a failure shows which files remain.
        assertEquals(emptyList<String>(), files.songList(SongSelectDetailType.userSong, userSong, "", null).map { it.fileName })
        assertFalse(files.fileManager.fileExists(path))
    }
}
