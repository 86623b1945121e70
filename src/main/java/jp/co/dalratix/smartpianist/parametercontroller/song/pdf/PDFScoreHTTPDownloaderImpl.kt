/*
 * Wraps an HTTP download in a Completable that starts its work when subscribed and delivers its
 * result on the given scheduler.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * PDFのダウンロード
 */
internal class PDFScoreHTTPDownloaderImpl(private val notifyScheduler: Scheduler) : PDFScoreHTTPDownloader {
    override fun download(downloadURL: String, toURL: String): Completable =
            Completable.create(HttpDownloadOnSubscribe(downloadURL, toURL))
                    .observeOn(notifyScheduler)
}
