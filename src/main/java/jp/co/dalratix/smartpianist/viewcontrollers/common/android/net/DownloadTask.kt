/*
 * Downloads the URL held by an HttpDownloader into the file at its toPath and reports each stage
 * through the downloader's closure. invoke first sends start with progress 0. It then connects
 * with the shared timeout and streams the body in fixed-size chunks, sending doing updates as it
 * goes. It ends with done at 1.0 or with error, and a non-200 response sends error and returns
 * early. The connection is disconnected in finally on every path, including that early return.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.net

import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState

class DownloadTask(val downloader: HttpDownloader): Function0<Unit> {

    override fun invoke() {
        var connection: HttpURLConnection? = null
        var ins: InputStream? = null
        // The same callback receives start, then any doing updates, then the final done or error,
        // so callers see the states in that order.
        val progressCallback = downloader.closure
        progressCallback.invoke(0f, SendParamState.start, null)

        // An empty string means success; any other text becomes the message of the Exception
        // passed with the error state.
        val handler = { error: String ->
            if (error.isNotEmpty()) {
                progressCallback.invoke(0f, SendParamState.error, Exception(error))
            } else {
                progressCallback.invoke(1.0f, SendParamState.done, null)
            }
        }

        var error = ""
        try {
            val url = URL(downloader.dlURLStr)
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = HttpDownloader.DOWNLOAD_TIME_OUT
            connection.readTimeout = HttpDownloader.DOWNLOAD_TIME_OUT
            connection.connect()

            // report a response other than HTTP 200 OK
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                handler("""Server returned HTTP ${connection.responseCode} ${connection.responseMessage}""")
                // Returning here skips the handler call at the end, so this error is reported
                // once, while finally still disconnects.
                return
            }

            // this will be useful to display download percentage
            // might be -1: server did not report the length
            val fileLength = connection.contentLength.toLong()

            // download the file
            ins = connection.inputStream
            ins.use { input ->
                val fileOutputStream = FileOutputStream(downloader.toPath)
                fileOutputStream.use { output ->
                    val data = ByteArray(HttpDownloader.DOWNLOAD_BUFFER_SIZE)
                    var total: Long = 0
                    var count: Int
                    while (input.read(data).also { count = it } != -1) {
                        total += count.toLong()
                        // publishing the progress....
                        if (fileLength > 0) { // only if total length is known
                            // The percent is computed in whole numbers before scaling, e.g. 1000
                            // of 3000 bytes gives 33 and then 0.33f, so progress moves in steps of
                            // 0.01.
                            val progress = (total * 100 / fileLength).toInt()
                            val result: Float = progress / 100f
                            progressCallback.invoke(result, SendParamState.doing, null)
                        }
                        output.write(data, 0, count)
                    }
                }
            }
        } catch (e: Exception) {
            // Failures from URL parsing, connecting, reading, writing or the callback itself are
            // all turned into text and reported by the handler below.
            error = e.toString()
        } finally {
            // 例外が発生しても必ず接続を切る
            connection?.disconnect()
        }
        handler(error)
    }
}
