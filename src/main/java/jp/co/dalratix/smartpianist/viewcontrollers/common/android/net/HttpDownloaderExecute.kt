package jp.co.dalratix.smartpianist.viewcontrollers.common.android.net

import kotlinx.coroutines.runBlocking

/**
 * Runs the download a HttpDownloader describes on the thread that runs this; progress, state and
 * error go to the downloader's closure.
 */
class HttpDownloaderExecute(private val downloader: HttpDownloader) : () -> Unit {
    override fun invoke() = runBlocking {
        HttpDownloadTask(downloader.dlURLStr, downloader.toPath, downloader.closure).execute()
    }
}
