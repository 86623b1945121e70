package jp.co.dalratix.smartpianist.model.managers.managerealmdb.backuprestore.restore

import java.io.File

import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.FileManager

import net.lingala.zip4j.core.ZipFile
import net.lingala.zip4j.exception.ZipException
import net.lingala.zip4j.model.ZipParameters
import net.lingala.zip4j.util.Zip4jUtil
import net.lingala.zip4j.zip.ZipEngine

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
        // This runs before the entry check below, so it happens even if the archive is then
        // rejected.
        if (clearDestPath) {
            FileManager.instance.isDirectory(destination)
        }

        val zipFile = ZipFile(zipFilePath)
        zipFile.f = true
        zipFile.f("UTF-8")

        if (zipFile.d()) {
            zipFile.g(key)
        }
        // Every entry is checked before anything is written, so an entry whose name resolves
        // outside the destination stops the whole extraction.
        requireEntriesInsideDestination(zipFilePath, destination)
        zipFile.b(destination)

        val progressMonitor = zipFile.e
        // The caller's thread is polled once per second until the monitor leaves that state. An
        // interrupt propagates to the caller.
        while (progressMonitor.a == 1) {
            progressHandler?.invoke(progressMonitor.d.toDouble() / 100.0f)

            try {
                Thread.sleep(1000)
            } catch (e1: InterruptedException) {
                throw e1
            }
        }
        // The handler always ends at 1.0, even when the loop body never ran.
        progressHandler?.invoke(1.0)
    }

    private fun requireEntriesInsideDestination(zipFilePath: String, destination: String)
    {
        // Canonical paths resolve ".." and symlinks before the comparison.
        val base = File(destination).canonicalFile
        // The trailing separator stops a sibling such as "/x/dest2" from passing as a child of
        // "/x/dest".
        val prefix = if (base.path.endsWith(File.separator)) base.path else base.path + File.separator
        // Entry names are read as UTF-8, the same encoding used for extraction.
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
        zipFile.f = true
        zipFile.f("UTF-8")

        val zipOutputParam = ZipParameters()
        zipOutputParam.c = 8
        zipOutputParam.n = 5
        zipOutputParam.o = true
        zipOutputParam.p = 0
        zipOutputParam.r = 1
        // When key is null, this parameter keeps its default.
        if (key != null) {
            zipOutputParam.q = key.toCharArray()
        }

        val srcCount = paths.size
        // Counting starts at 1, so the first path maps to the range from 0 to 100/srcCount.
        var srclistIndex = 1
        for (srclistIndexPath in paths)
        {
            val relpath = File(srclistIndexPath)
            // Plain files and directories go through separate branches. Both then fall into the
            // same progress loop.
            if (!relpath.isDirectory)
            {
                val lists: ArrayList<File> = ArrayList()
                lists.add(relpath)
                zipFile.a()

                if (zipFile.c == null) {
                    throw ZipException("internal error: zip model is null")
                }

                var invalidFiles = false
                if (lists.size > 0) {
                    for (i in 0 until lists.size) {
                        if (lists[i] !is File) {
                            invalidFiles = true
                            break
                        }
                    }
                }

                if (invalidFiles) {
                    throw ZipException("One or more elements in the input ArrayList is not of type File")
                }

                if (zipFile.e.a == 1) {
                    throw ZipException("invalid operation - Zip4j is in busy state")
                }

                if (Zip4jUtil.b(zipFile.a) && zipFile.c.r) {
                    throw ZipException("Zip file already exists. Zip file format does not allow updating split/spanned files")
                }

                ZipEngine(zipFile.c).a(lists, zipOutputParam, zipFile.e, zipFile.f)
            }
            else
            {
                zipFile.a()
                val zipModel = zipFile.c
                if (zipModel == null) {
                    throw ZipException("internal error: zip model is null")
                }

                val isSplitZipArchive = zipModel.r

                if (isSplitZipArchive) {
                    throw ZipException("This is a split archive. Zip file format does not allow updating split/spanned files")
                }

                val zipEngine = ZipEngine(zipModel)
                val folderProgressMonitor = zipFile.e
                val runInThread = zipFile.f

                if (!Zip4jUtil.b(relpath.absolutePath)) {
                    throw ZipException("input folder does not exist")
                }
                if (!relpath.isDirectory) {
                    throw ZipException("input file is not a folder, user addFileToZip method to add files")
                }
                if (!Zip4jUtil.c(relpath.absolutePath)) {
                    throw ZipException("cannot read folder: " + relpath.absolutePath)
                }

                // Base path of the added folder: its parent directory, or empty if there is none
                val rootFolderPath: String = if (relpath.absolutePath != null) {
                    if (relpath.absoluteFile.parentFile != null) {
                        relpath.absoluteFile.parentFile.absolutePath
                    } else {
                        ""
                    }
                } else if (relpath.parentFile != null) {
                    relpath.parentFile.absolutePath
                } else {
                    ""
                }
                zipOutputParam.u = rootFolderPath

                val fileList = Zip4jUtil.m(relpath, true)
                fileList.add(relpath)
                zipEngine.a(fileList, zipOutputParam, folderProgressMonitor, runInThread)
            }

            val progressMonitor = zipFile.e
            while (progressMonitor.a == 1) {
                val percentDone = progressMonitor.d

                // Map this entry's progress into its share of the whole list of paths
                val rangeStart = (srclistIndex - 1) * 100.0 / srcCount
                val rangeEnd = srclistIndex * 100.0 / srcCount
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

        // Sent once after all paths are done, whatever the last polled value was.
        progressHandler?.invoke(1.0)
    }
}
