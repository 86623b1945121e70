package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.net.HttpDownloader
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.net.HttpDownloaderExecute

/**
 * ファイルをダウンロードする
 */
internal class HttpDownloadOnSubscribe(private val downloadURL: String, private val toURL: String) : CompletableOnSubscribe {
    /**
     * The download runs on a thread of its own; its end completes or fails the emitter.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val downloader = HttpDownloader(downloadURL, toURL, PDFScoreHTTPDownloadStateListener(emitter))
        CustomThread("PDFScoreHttpDL", HttpDownloaderExecute(downloader)).start()
    }
}
