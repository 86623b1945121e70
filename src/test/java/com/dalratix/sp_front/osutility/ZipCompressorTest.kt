/*
 * Zips a temporary folder holding one file with ZipCompressor, then reads the archive back with
 * zip4j to check the entry names it holds.
 */
package com.dalratix.sp_front.osutility

import android.net.Uri
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.FileHeader
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * A folder zipped without a password holds its files once compress returns.
 */
@RunWith(RobolectricTestRunner::class)
class ZipCompressorTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun aFolderIsZippedWithoutAPassword() {
        val folder = tmp.newFolder("songs")
        File(folder, "song.mid").writeText("MThd")
        val zip = File(tmp.root, "songs.zip")

        // Source and target are passed as file URIs, and the two trailing arguments are null.
        ZipCompressor().compress(Uri.fromFile(folder), Uri.fromFile(zip), null, null)

        // The entry name is relative to the zipped folder, so the folder's own name is not part of
        // it; each element of fileHeaders is cast to FileHeader.
        assertEquals(listOf("song.mid"), ZipFile(zip).fileHeaders.map { (it as FileHeader).fileName })
    }
}
