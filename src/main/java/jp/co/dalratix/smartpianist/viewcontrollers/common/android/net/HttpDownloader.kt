/*
 * Holds the source URL, destination file path and progress callback for one download, plus the
 * millisecond timeout and byte buffer size used by DownloadTask.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.net

import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState

class HttpDownloader(
    val dlURLStr: String,
    val toPath: String,
    val closure: (progress: Float, state: SendParamState, error: Any?) -> Unit
) {
    companion object {
        //ダウンロードのタイムアウト時間
        const val DOWNLOAD_TIME_OUT = 60000
        //バッファサイズ
        const val DOWNLOAD_BUFFER_SIZE = 4096
    }
}
