/*
 * Extracts a PDF zip into a scratch folder under the caches directory, then copies the result over
 * the destination and removes the scratch folder. The work runs on the thread that subscribes to
 * the returned Completable. Completion or the first exception is delivered on notifyScheduler.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Completable
import io.reactivex.Scheduler
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipInputStream

class PDFScoreUnzipImpl(val notifyScheduler: Scheduler): PDFScoreUnzip {
    /**
     * 一時保存用フォルダの名前
     */
    val tempDirName = "_pdfTmp"

    /**
     * PDFのzipをtoURLに解凍
     * @param fromURL 解凍するデータのURL
     * @param toURL  解凍先のURL
     * @return 解凍の完了を通知するCompletable
     */
    override fun unzip(fromURL: String, toURL: String): Completable{

        // Resolved when unzip is called, so a missing caches directory throws from unzip itself
        // rather than through onError.
        val dirToURL = FileLocation.getDirectoryPath(DirectoryType.caches)!!
        val tempToURL = dirToURL.appendPath(tempDirName)

        return Completable.create { observer ->
            try {
                // 一時フォルダに展開してから解凍先へ移す
                val tempDir = File(tempToURL)
                // Clearing first drops anything a failed earlier run left behind.
                tempDir.deleteRecursively()
                tempDir.mkdirs()
                // The trailing separator keeps a sibling such as _pdfTmpX from passing the prefix
                // check below.
                val tempDirPath = tempDir.canonicalPath + File.separator
                ZipInputStream(FileInputStream(fromURL)).use { zip ->
                    var entry = zip.nextEntry
                    while (entry != null) {
                        val outFile = File(tempDir, entry.name)
                        // 一時フォルダの外への書き出しを防ぐ
                        if (!outFile.canonicalPath.startsWith(tempDirPath)) {
                            throw IOException("Invalid zip entry: ${entry.name}")
                        }
                        if (entry.isDirectory) {
                            outFile.mkdirs()
                        } else {
                            outFile.parentFile?.mkdirs()
                            FileOutputStream(outFile).use { zip.copyTo(it) }
                        }
                        entry = zip.nextEntry
                    }
                }
                // Files at toURL with the same relative path are replaced; other files already
                // there stay.
                tempDir.copyRecursively(File(toURL), overwrite = true)
                tempDir.deleteRecursively()
                observer.onComplete()
            } catch (e: Exception) {
                observer.onError(e)
            }
        }.observeOn(notifyScheduler)
    }
}
