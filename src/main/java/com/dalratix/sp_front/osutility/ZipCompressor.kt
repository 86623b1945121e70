/*
 * Builds a zip archive from a single file or a whole directory, encrypting entries only when a
 * password is given. When a progress callback is passed, zip4j runs the work on its own thread and
 * this method polls its progress monitor until it leaves the busy state. It reports completed and
 * total work, then checks the final result. Without a callback the work runs on the calling thread
 * and a failure arrives as a ZipException. Either path ends in ZipError.CouldNotZip.
 */
package com.dalratix.sp_front.osutility

import android.net.Uri
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.progress.ProgressMonitor
import net.lingala.zip4j.util.Zip4jConstants
import storage.IZipCompressor
import java.io.File
import java.nio.charset.Charset
import net.lingala.zip4j.exception.ZipException

class ZipCompressor : IZipCompressor {
    override fun compress(
        path: Uri,
        zipFilePath: Uri,
        password: String?,
        progressFn: ((ULong, ULong) -> Unit)?
    ) {
        val parameters = ZipParameters()

        parameters.setEncryptFiles(password != null)
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD)
        // With the root folder excluded, a directory's contents land at the top of the archive
        // instead of under the directory's name.
        parameters.setIncludeRootFolder(false)

        try {
            val zipArchive = ZipFile(zipFilePath.path!!)

            if (password != null) {
                zipArchive.setFileNameCharset("UTF-8")
                parameters.setPassword(password.toCharArray())
            }

            // Must be set before addFolder or addFile, since it decides whether they block or
            // return at once.
            zipArchive.setRunInThread(progressFn != null)

            val fileOrDirFile = File(path.path!!)

            if (fileOrDirFile.isDirectory) {
                zipArchive.addFolder(fileOrDirFile, parameters)
            } else {
                zipArchive.addFile(fileOrDirFile, parameters)
            }

            if (progressFn != null) {
                val progressMonitor = zipArchive.progressMonitor

                // report progress once a second while the archive is being written
                while (progressMonitor.state == ProgressMonitor.STATE_BUSY) {
                    progressFn(
                        progressMonitor.workCompleted.toULong(),
                        progressMonitor.totalWork.toULong()
                    )
                    Thread.sleep(1_000)
                }
                // In threaded mode errors don't throw from addFolder or addFile, so the monitor's
                // result is the only way to detect failure.
                if (progressMonitor.result == ProgressMonitor.RESULT_ERROR) {
                    throw ZipError.CouldNotZip
                }
            }

        } catch (err: ZipException) {
            throw ZipError.CouldNotZip
        }
    }
}
