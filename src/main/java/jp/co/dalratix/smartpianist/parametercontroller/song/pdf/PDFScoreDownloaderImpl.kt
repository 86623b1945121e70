/*
 * Fetches two text values from a cloud store for the current list version: the PDF version and the
 * URL. It waits for both, hands the pair to DownloadVersionAndUrlFunction as a Completable, and
 * reports the outcome to a callback on the UI thread.
 */
package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jp.co.dalratix.smartpianist.CryptedConstants
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * PDF楽譜のダウンロード
 */
internal class PDFScoreDownloaderImpl : PDFScoreDownloader {

    /**
     * Collects each download subscription so they can be disposed together.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Read once when the object is built, so every download from this instance uses the same list
     * version.
     */
    private val listVersion = BralaNoListImpl().listVersion

    /**
     * A single-threaded RxJava scheduler.
     */
    val scheduler = Schedulers.single()

    /**
     * ダウンロードを行う
     */
    fun download(handler: (PDFDownloadError?) -> Unit) {
        // Each call builds a new manager, lookup downloader and URL maker.
        val ncManager = AndroidNCManagerImpl(CryptedConstants.ncApplicationKey(), CryptedConstants.ncClientKey())
        val ncDownloader = PDFScoreNCDownloaderImpl(ncManager)
        val urlMaker = PDFVersionAndUrlMakerImpl(ncDownloader)
        // Both keys are looked up under the same list version.
        val versionObservable = urlMaker.downloader.download(listVersion,
                "PDFVersion")
        val urlObservable = urlMaker.downloader.download(listVersion,
                "URL")
        // zip emits only when both lookups succeed, and a failure in either one ends the chain in
        // onError. The function receives this instance.
        Single.zip(versionObservable, urlObservable, DownloadVersionAndUrlZipper)
                .flatMapCompletable(DownloadVersionAndUrlFunction(this))
                .subscribeBy(
                        onError = {
                            CommonUtility.runOnUiThread {
                                // Any error, whatever its type, is reported as the single Failed
                                // case.
                                handler(PDFDownloadError.Failed)
                            }
                        },
                        onComplete = {
                            CommonUtility.runOnUiThread {
                                // A null argument tells the handler that the download succeeded.
                                handler(null)
                            }
                        }
                ).addTo(compositeDisposable)
    }
}
