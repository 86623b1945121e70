/*
 * Downloads a 200,000-byte temporary file through its file URL, then compares the bytes written
 * and the last progress value.
 */
package app.firmware4

import android.net.Uri
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A download writes the resource into the target file and reports its progress, ending at 1.
 */
@RunWith(RobolectricTestRunner::class)
class FirmwareDownloaderTest {
    @Test
    fun aDownloadWritesTheFileAndEndsWithFullProgress() {
        val source = File.createTempFile("firmware", ".bin").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        // The directory does not exist yet, and its name carries nanoTime so each run writes a new
        // file; the download must create the directory.
        val target = File(source.parentFile, "download-${System.nanoTime()}/firmware.bin")

        // trampoline runs the work on the test thread, and toList waits for completion, so the
        // file is fully written before the assertions.
        val progress = FirmwareDownloader(Schedulers.trampoline())
            .openStream(source.toURI().toURL(), Uri.fromFile(target))
            .toList().blockingGet()

        assertArrayEquals(source.readBytes(), target.readBytes())
        assertEquals(Ratio(1.0), progress.last())
    }
}
