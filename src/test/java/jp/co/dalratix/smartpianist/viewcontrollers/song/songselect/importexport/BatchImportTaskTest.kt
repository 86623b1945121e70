/*
 * Runs BatchImportTask end to end against an in-memory HTTP layer. A DbxClientV2 built with
 * DropboxServer as its requestor is put in DropboxClientFactory, so every list, revision and
 * download call the task makes is answered from the fixed entry and bytes here. The task runs on
 * its own thread while the test thread keeps draining the Robolectric main looper, so any work
 * posted to the main thread also runs. The test passes when the user song title that was free
 * before the import is taken afterwards, and the static client is cleared after each test.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import android.os.Looper
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.http.HttpRequestor
import com.dropbox.core.v2.DbxClientV2
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import jp.co.dalratix.smartpianist.media.songfilemanage.MediaFileManager
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxClientFactory
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxItemInfo
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The user song import from Dropbox: a file checked in the Dropbox list is downloaded through the
 * Dropbox SDK and stored among the user songs.
 */
@RunWith(RobolectricTestRunner::class)
class BatchImportTaskTest {
    /**
     * The bytes the download returns; their length also fills the "size" field of the metadata
     * below, so the two agree.
     */
    private val song = byteArrayOf(0x4d, 0x54, 0x68, 0x64, 0, 0, 0, 6, 0, 0, 0, 1, 0, 0x60)
    /**
     * File metadata in the SDK's JSON shape, reused as the folder entry, the revision entry and
     * the download result; the text spans a line break, which the download reply strips.
     */
    private val file = """{".tag":"file","name":"Etude.mid","id":"id:1","client_modified":"2024-01-01T00:00:00Z",
        "server_modified":"2024-01-01T00:00:00Z","rev":"0123456789abc","size":${song.size},"path_lower":"/etude.mid","path_display":"/Etude.mid"}"""

    /** The Dropbox server the SDK talks to: one file in the root folder. */
    private inner class DropboxServer : HttpRequestor() {
        /**
         * Only POST endpoints are answered; a GET or PUT from the SDK throws with the URL in the
         * message, which shows the unexpected call.
         */
        override fun doGet(url: String, headers: Iterable<Header>) = throw UnsupportedOperationException(url)
        override fun startPut(url: String, headers: Iterable<Header>) = throw UnsupportedOperationException(url)
        override fun startPost(url: String, headers: Iterable<Header>) = object : Uploader() {
            private val body = ByteArrayOutputStream()
            override fun getBody() = body
            override fun close() {}
            override fun abort() {}
            // The reply is chosen by URL suffix alone; the request body is collected but never
            // read, so any arguments the task sends are accepted.
            override fun finish(): Response = when {
                url.endsWith("/files/list_folder") -> json("""{"entries":[$file],"cursor":"c","has_more":false}""")
                url.endsWith("/files/list_revisions") -> json("""{"is_deleted":false,"entries":[$file]}""")
                // The download's metadata goes in the Dropbox-API-Result header and the file bytes
                // in the body; a header value cannot hold a line break, hence the replace.
                url.endsWith("/files/download") -> Response(200, ByteArrayInputStream(song), mapOf("Dropbox-API-Result" to listOf(file.replace("\n", ""))))
                else -> throw UnsupportedOperationException(url)
            }
        }

        /**
         * Every reply is status 200, so no error path of the task is exercised here.
         */
        private fun json(text: String) = Response(200, ByteArrayInputStream(text.toByteArray()), mapOf("Content-Type" to listOf("application/json")))
    }

    @After
    fun forgetTheClient() {
        // The client is static state, so clearing it keeps this requestor from answering calls in
        // later tests.
        DropboxClientFactory.client = null
    }

    @Test
    fun aCheckedDropboxFileIsDownloadedIntoTheUserSongs() {
        val files = MediaFileManager.sharedInstance
        // Precondition: the title must be free before the import, or the final assertion would
        // pass without any download.
        assertFalse(files.isUserSongTitleTaken(SongType2.userMIDI, "Etude", "mid"))
        DropboxClientFactory.client = DbxClientV2(DbxRequestConfig.newBuilder("test").withHttpRequestor(DropboxServer()).build(), "token")
        val fragment = UserSongDropBoxTableFragment()
        // A single item at index 0, matching the IndexPath(0, 0) given to the task below; its path
        // equals the entry's path_lower.
        fragment.dropboxItems = mutableListOf(DropboxItemInfo("Etude.mid", "/etude.mid", "14 B", false, SongType2.userMIDI))

        // The task runs on a separate thread so that this thread can keep idling the main looper
        // while the task works.
        val task = Thread(BatchImportTask(listOf(IndexPath(0, 0)), fragment)).apply { start() }
        // A 10-second cap: if the task hangs, the loop ends and the assertion below fails instead
        // of blocking the run.
        val deadline = System.currentTimeMillis() + 10_000
        while (task.isAlive && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        // The thread must have finished within the cap before its effect is checked.
        assertFalse(task.isAlive)
        assertTrue(files.isUserSongTitleTaken(SongType2.userMIDI, "Etude", "mid"))
    }
}
