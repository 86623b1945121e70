/*
 * Downloads a zip to a fixed file in the caches directory and then unzips it into the target path,
 * as one Completable. The result is delivered on the notify scheduler.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Completable
import io.reactivex.Scheduler
import java.io.File
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath

/**
 * PDF楽譜のダウンロードと解凍の実装
 */
internal class PDFScoreDownloadAndUnzipImpl(private val unzip: PDFScoreUnzip,
                                            private val downloader: PDFScoreHTTPDownloader,
                                            private val notifyScheduler: Scheduler) :
                                            PDFScoreDownloadAndUnzip {

    /**
     * 一時的に書き込むファイル名
     */
    private val tempZipName = "_pdfTmp.zip"

    /**
     * downloadURLのzipを一時ファイルにダウンロードし、toURLに解凍する
     * The temporary zip is removed afterwards, also after an error.
     */
    fun downloadAndUnzip(downloadURL: String, toURL: String): Completable {
        // The caches path is force-unwrapped, so a null directory throws at call time, before any
        // Completable is built.
        val zipPath = FileLocation.getDirectoryPath(DirectoryType.caches)!!.appendPath(tempZipName)
        // Because of andThen, the unzip is subscribed only after the download completes. A
        // download error skips the unzip and goes straight to doFinally.
        return downloader.download(downloadURL, zipPath)
                .andThen(unzip.unzip(zipPath, toURL))
                .doFinally { File(zipPath).delete() }
                .observeOn(notifyScheduler)
    }
}
