/*
 * Extracts a zip archive with zip4j while blocking the caller. Extraction runs in zip4j's own
 * thread, and this code polls its progress monitor until the work finishes. On error it throws the
 * monitor's exception, or a generic ZipException when the monitor holds none.
 */
package jp.co.dalratix.smartpianist.updater

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager
import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.progress.ProgressMonitor

object ZipWrapper {

    fun extractZip(zipFilePath: String, destination: String, overwrite: Boolean, password: String?, progress: (Double) -> Unit) {
        if (overwrite) {
            FileManager.instance.isDirectory(destination)
        }
        val zipFile = ZipFile(zipFilePath).apply {
            // Background mode makes extractAll return at once, which is what lets the loop below
            // poll the progress.
            isRunInThread = true
            setFileNameCharset("UTF-8")
            // The password is applied only to encrypted archives and is ignored otherwise.
            if (isEncrypted) {
                setPassword(password)
            }
            extractAll(destination)
        }
        val progressMonitor = zipFile.progressMonitor
        // Polls once per second, reporting a fraction, e.g. 42% as 0.42. A final 1.0 is sent
        // when extraction succeeds.
        while (progressMonitor.state == ProgressMonitor.STATE_BUSY) {
            "" + progressMonitor.percentDone
            progress(progressMonitor.percentDone.toDouble() / 100)
            Thread.sleep(1000)
        }
        // On error the caller never receives the final 1.0 progress report.
        if (progressMonitor.result == ProgressMonitor.RESULT_ERROR) {
            throw progressMonitor.exception ?: ZipException("Extraction failed")
        }
        progress(1.0)
    }
}
