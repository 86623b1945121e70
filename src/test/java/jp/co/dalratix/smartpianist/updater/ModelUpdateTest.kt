/*
 * Checks the start-up model update from start to finish. Each test serves a zip from a local HTTP
 * server and writes a dnn_models.json entry, giving its date, size and address, into a temporary
 * folder that a system property points the app at. It then opens UpdateActivity and accepts its
 * offer dialog. The first test follows a good zip to the main screen and checks the unpacked file
 * and the saved date. The second corrupts the zip and checks that the update fails and no date is
 * saved. The property, the shared updater state and the server are undone after each test.
 */
package jp.co.dalratix.smartpianist.updater

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import jp.co.dalratix.smartpianist.MainActivity
import jp.co.dalratix.smartpianist.viewcontrollers.common.SmartPianistSharedPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.nio.file.Files
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * The update screen at the start: the common contents' file store (the NCMB stand-in's folder) names
 * newer analysis models; the screen offers them with their size, downloads the zip from the address
 * given, unpacks it over the models in use and goes on to the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class ModelUpdateTest {
    /**
     * Port 0 lets the OS pick a free port, and the download address is built from
     * server.address.port, so the tests never depend on a fixed port.
     */
    private val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)

    @After
    fun offline() {
        System.clearProperty("ncmb.standin.folder")
        // UpdateActivity.updater is static and shared, so it is set back to Before here; otherwise
        // the next test would start from this one's Success or Fail.
        UpdateActivity.updater.state = DnnModelUpdater.UpdateState.Before
        // stop(0) closes the server at once, without waiting for open exchanges to finish.
        server.stop(0)
    }

    @Test
    fun aNewerModelIsOfferedDownloadedUnpackedAndTheStartGoesOn() {
        // Builds the zip in memory with a single entry under dnn_models/, which the test later
        // expects to find at filesDir/dnn_models/chord.model.
        val zip = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("dnn_models/chord.model")); it.write("new model".toByteArray()) }
        }.toByteArray()
        // The handler answers with status 200, gives the zip's exact byte count as the response
        // length, and writes the whole zip.
        server.createContext("/models.zip") { it.sendResponseHeaders(200, zip.size.toLong()); it.responseBody.use { out -> out.write(zip) } }
        server.start()
        val store = Files.createTempDirectory("ncmb").toFile()
        File(store, "files").mkdirs()
        // The size is 3145728 bytes, which is 3 × 1048576, so the offer must show it as 3.0MB.
        File(store, "files/dnn_models.json").writeText(
            """{"date": 1900000000, "size": 3145728, "url": "http://localhost:${server.address.port}/models.zip"}""")
        System.setProperty("ncmb.standin.folder", store.path)

        val update = Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        // Blocks until an empty task submitted to UpdateActivity's executor has run; the test
        // relies on the work queued there before it being done before it looks for the dialog.
        UpdateActivity.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        val offer = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(offer.isShowing)
        assertTrue(shadowOf(offer).message.toString().contains("3.0MB"))

        // Accepting the offer starts the download; the loop below polls every 50 ms for up to 30
        // s, running main-looper work each time, until the update screen has started another
        // activity.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 30_000
        var next = shadowOf(update).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(update).nextStartedActivity
        }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        assertEquals(DnnModelUpdater.UpdateState.Success, UpdateActivity.updater.state)
        assertEquals("new model", File(RuntimeEnvironment.getApplication().filesDir, "dnn_models/chord.model").readText())
        // The date in the json is in seconds and is saved in milliseconds, so 1900000000 is stored
        // as 1900000000000.
        assertEquals(1900000000L * 1000, SmartPianistSharedPreferences.sharedPreferences.getLong("dnnModelsTimestamp", 0))
    }

    @Test
    fun aZipThatFailsToUnpackFailsTheUpdateAndKeepsItsDateUnsaved() {
        val good = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { it.putNextEntry(ZipEntry("dnn_models/chord.model")); it.write("new model".toByteArray()) }
        }.toByteArray()
        // The entry's packed data (after its 30-byte header, name and extra field) begins with a
        // block of no valid type, so unpacking it fails part way.
        val dataAt = 30 + good[26] + good[28]
        // In a zip local file header, offset 26 holds the name length and offset 28 the extra
        // field length, each two bytes little-endian. Only their low bytes are read above, which
        // works while both are under 128. For the 22-character name here, dataAt is 52 plus any
        // extra field length. copyOf leaves good as it was.
        val zip = good.copyOf().also { it[dataAt] = 0xff.toByte() }
        server.createContext("/models.zip") { it.sendResponseHeaders(200, zip.size.toLong()); it.responseBody.use { out -> out.write(zip) } }
        server.start()
        val store = Files.createTempDirectory("ncmb").toFile()
        File(store, "files").mkdirs()
        File(store, "files/dnn_models.json").writeText(
            """{"date": 1900000000, "size": 3145728, "url": "http://localhost:${server.address.port}/models.zip"}""")
        System.setProperty("ncmb.standin.folder", store.path)

        Robolectric.buildActivity(UpdateActivity::class.java).setup().get()
        // Same wait on the executor as in the first test, before the offer dialog is looked up.
        UpdateActivity.executor.submit {}.get()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val end = System.currentTimeMillis() + 30_000
        // Stops polling at either end state, or after 30 s, so the assertion below can tell Fail
        // from Success rather than time out on one.
        while (UpdateActivity.updater.state != DnnModelUpdater.UpdateState.Success
            && UpdateActivity.updater.state != DnnModelUpdater.UpdateState.Fail && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(DnnModelUpdater.UpdateState.Fail, UpdateActivity.updater.state)
        // 0 is the default passed to getLong, so reading 0 means no timestamp was stored for the
        // failed update.
        assertEquals(0L, SmartPianistSharedPreferences.sharedPreferences.getLong("dnnModelsTimestamp", 0))
    }
}
