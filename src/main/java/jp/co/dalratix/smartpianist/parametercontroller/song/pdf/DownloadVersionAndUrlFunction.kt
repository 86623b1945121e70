/*
 * An Rx step that takes a fetched PDF version and URL, downloads and unzips the score archive, and
 * then records the version, first in user defaults and then in the app state store.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import jp.co.dalratix.smartpianist.media.songfilemanage.DirectoryType
import jp.co.dalratix.smartpianist.media.songfilemanage.FileLocation
import jp.co.dalratix.smartpianist.model.audiodemo.UserDefaults
import jp.co.dalratix.smartpianist.model.global.extensions.appendPath
import jp.co.dalratix.smartpianist.newarchitecture.di.DependencySetup

/**
 * PDF楽譜のzipをURLからダウンロードして解凍し、そのバージョンを保存する
 */
internal class DownloadVersionAndUrlFunction(private val owner: PDFScoreDownloaderImpl) : Function<PDFVersionAndUrl, CompletableSource> {
    /**
     * The scores go to <internal dir>/BralaNo, where the PDF screen reads them. The version is
     * stored (user defaults and the app state) only after they are all there.
     */
    override fun apply(versionAndUrl: PDFVersionAndUrl): CompletableSource {
        // The !! throws if there is no internal directory path, so apply fails the chain before
        // anything is downloaded.
        val toURL = FileLocation.getDirectoryPath(DirectoryType.internalDirectory)!!.appendPath("BralaNo")
        // A new downloader and unzipper pair is built on each call, and every part runs on the
        // owner's scheduler.
        val downloadAndUnzip = PDFScoreDownloadAndUnzipImpl(PDFScoreUnzipImpl(owner.scheduler),
                PDFScoreHTTPDownloaderImpl(owner.scheduler), owner.scheduler)
        return downloadAndUnzip.downloadAndUnzip(versionAndUrl.url, toURL)
                .andThen(Completable.fromAction {
                    // Wrapped in fromAction so the write happens at this point in the chain, not
                    // when apply builds it. A failed download skips this write and the state
                    // update.
                    UserDefaults.standard.set(versionAndUrl.version.toString(), "BralaNoStatePDFVersion")
                })
                .andThen(DependencySetup.shared.appStateStore.update(PDFScoreDownloadCoreStateUpdate(versionAndUrl)))
    }
}
