/*
 * Uses zip4j to unpack an archive into a folder and to pack paths into an archive, reporting
 * progress as a fraction from 0 to 1. zip4j runs in its own thread, and each method polls the
 * progress monitor once a second while it reports state 1, then makes a final report of 1.0.
 * Before extraction, every entry name is checked so that none resolves outside the destination.
 */
package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import java.io.File

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters

open class ZipProtocol
{
    open fun extractZip(
        zipFilePath: String,
        destination: String,
        clearDestPath: Boolean,
        key: String?,
        progressHandler: ((Double) -> Unit)?
    )
    {
        if (clearDestPath) {
            FileManager.instance.isDirectory(destination)
        }

        val zipFile = ZipFile(zipFilePath)
        // When zip4j runs in its own thread, extractAll returns at once, so the polling loop below
        // is what makes this method wait.
        zipFile.isRunInThread = true
        zipFile.setFileNameCharset("UTF-8")

        if (zipFile.isEncrypted) {
            zipFile.setPassword(key)
        }
        // This runs before extractAll, so a bad entry throws ZipException before anything is
        // extracted.
        requireEntriesInsideDestination(zipFilePath, destination)
        zipFile.extractAll(destination)

        val progressMonitor = zipFile.progressMonitor
        while (progressMonitor.state == 1) {
            // percentDone runs from 0 to 100, so 45 is reported as 0.45.
            progressHandler?.invoke(progressMonitor.percentDone.toDouble() / 100.0f)

            try {
                Thread.sleep(1000)
            } catch (e1: InterruptedException) {
                // Rethrowing passes the interrupt to the caller, and the final 1.0 report is
                // skipped.
                throw e1
            }
        }
        progressHandler?.invoke(1.0)
    }

    private fun requireEntriesInsideDestination(zipFilePath: String, destination: String)
    {
        // Canonical paths resolve .. segments. The trailing separator stops a sibling such as
        // /data/out2 from passing as inside /data/out. For example, with destination /data/out,
        // the entry ../x resolves to /data/x and is rejected.
        val base = File(destination).canonicalFile
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        java.util.zip.ZipFile(zipFilePath, Charsets.UTF_8).use { archive ->
            for (entry in archive.entries().asSequence()) {
                val target = File(base, entry.name).canonicalFile
                if (target != base && !target.path.startsWith(prefix)) {
                    throw ZipException("entry is outside of the target directory: " + entry.name)
                }
            }
        }
    }

    @Throws(InterruptedException::class, ZipException::class)
    open fun zipFiles(
        paths: List<String>,
        zipFilePath: String,
        key: String?,
        progressHandler: ((Double) -> Unit)?
    )
    {
        val zipFile = ZipFile(zipFilePath)
        zipFile.isRunInThread = true
        zipFile.setFileNameCharset("UTF-8")

        val zipOutputParam = ZipParameters()
        zipOutputParam.compressionMethod = 8
        zipOutputParam.compressionLevel = 5
        zipOutputParam.isEncryptFiles = true
        zipOutputParam.encryptionMethod = 0
        zipOutputParam.aesKeyStrength = 1
        if (key != null) {
            zipOutputParam.password = key.toCharArray()
        }

        val srcCount = paths.size
        var srclistIndex = 1
        for (srclistIndexPath in paths)
        {
            val relpath = File(srclistIndexPath)
            // Anything that is not a directory, including a missing path, goes to addFiles as a
            // one-element list.
            if (!relpath.isDirectory)
            {
                val lists: ArrayList<File> = ArrayList()
                lists.add(relpath)
                zipFile.addFiles(lists, zipOutputParam)
            }
            else
            {
                zipFile.addFolder(relpath, zipOutputParam)
            }

            val progressMonitor = zipFile.progressMonitor
            // Waiting here also keeps the next path from being added while the previous one is
            // still in progress.
            while (progressMonitor.state == 1) {
                val percentDone = progressMonitor.percentDone

                // Map this entry's progress into its share of the whole list of paths
                val rangeStart = (srclistIndex - 1) * 100.0 / srcCount
                val rangeEnd = srclistIndex * 100.0 / srcCount
                // For example, with 4 paths and the second at 50%, the range is 25 to 50, which
                // gives 37.5, truncated to 37 and reported as 0.37.
                val percent = ((rangeEnd - rangeStart) * ((percentDone - 0.0) / 100.0) + rangeStart).toInt()
                println("Percent Done: $percent")
                progressHandler?.invoke(percent.toDouble() / 100.0f)

                try {
                    Thread.sleep(1000)
                } catch (e1: InterruptedException) {
                    throw e1
                }
            }

            srclistIndex++
        }

        // With an empty paths list, the loop never divides by srcCount, and only 1.0 is reported.
        progressHandler?.invoke(1.0)
    }
}
