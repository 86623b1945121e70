/*
 * Passes the interceptor's progress reports unchanged to a DownloadStateListener, so the
 * interceptor only needs the narrow progress interface.
 */
package jp.co.dalratix.smartpianist.updater

internal class InnerProgressListenerAdapter(private val listener: DownloadProgressRequest.DownloadStateListener) : DownloadProgressRequest.InnerProgressListener {

    override fun onProgress(currentProgress: Long, maxProgress: Long, done: Boolean) {
        listener.onProgress(currentProgress, maxProgress, done)
    }
}
