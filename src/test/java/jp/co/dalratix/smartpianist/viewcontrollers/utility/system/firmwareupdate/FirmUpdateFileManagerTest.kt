package jp.co.dalratix.smartpianist.viewcontrollers.utility.system.firmwareupdate

import net.lingala.zip4j.exception.ZipException
import org.junit.Assert.assertFalse
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * A firmware package damaged in the download: its unzip fails instead of returning as if the update file were there.
 */
@RunWith(RobolectricTestRunner::class)
class FirmUpdateFileManagerTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aDamagedPackageFailsToUnzip() {
        val zip = File(tmp.root, "firmware-tmp.zip")
        ZipOutputStream(zip.outputStream()).use {
            it.putNextEntry(ZipEntry("UPDATE.DAT"))
            it.write("firmware".toByteArray())
            it.closeEntry()
        }
        // the entry's own header damaged, its listing at the end of the file intact
        val bytes = zip.readBytes()
        bytes[0] = 'X'.code.toByte()
        zip.writeBytes(bytes)
        val out = File(tmp.root, "unzip-tmp")

        try {
            FirmUpdateFileManager.Zip.unzip(zip.path, out.path, false, null, null)
            fail("unzip returned for a damaged package")
        } catch (e: ZipException) {
        }
        assertFalse(File(out, "UPDATE.DAT").exists())
    }
}
