/*
 * Downloads a URL to a local file from a suspend function and reports progress and outcome through
 * one callback, which runs on the main dispatcher. execute streams the response body in buffered
 * chunks to the path and sends fractional progress when the length is known. Its finally block
 * always passes any error text to onPostExecute, which sends either error or done.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.net

import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.io.use

class HttpDownloadTask {
    val url: String
    val path: String
    /**
     * Receives progress from 0 to 1, the state, and an Exception on error or null otherwise.
     */
    val listener: (Float, SendParamState, Any?)->Unit

    constructor(dlURLStr:String, toPath:String, closure: (Float, SendParamState, Any?)->Unit) {
        this.url = dlURLStr
        this.path = toPath
        this.listener = closure
    }


    suspend fun execute() {
        var connection: HttpURLConnection? = null
        // Stays null on success; any non-null text makes onPostExecute report an error.
        var result: String? = null
        try {
            val mURL = URL(url)
            connection = mURL.openConnection() as HttpURLConnection
            connection.connectTimeout = HttpDownloader.DOWNLOAD_TIME_OUT
            connection.readTimeout = HttpDownloader.DOWNLOAD_TIME_OUT
            // Connect to the server
            connection.connect()
            // Any status other than 200, including other 2xx codes, counts as failure, and the
            // body is not read.
            if (connection.responseCode != 200) {
                result = "Server returned HTTP " + connection.responseCode + " " + connection.responseMessage
            } else {
                // Get size of the target file to calculate percentage
                val fileSize = connection.contentLength
                var totalRead: Long = 0

                connection.inputStream.use { input ->
                    // Connection is established, start reading data to a local file
                    FileOutputStream(path).use { output ->
                        val buffer = ByteArray(HttpDownloader.DOWNLOAD_BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                break
                            }
                            // Increase total number of bytes read so far
                            totalRead += read.toLong()
                            // Publish progress of the download
                            if (fileSize > 0) {
                                // Truncates to a whole percent, so 512 of 2048 bytes gives 25,
                                // which is sent as 0.25.
                                val percent = (totalRead * 100 / fileSize).toInt()
                                // Progress for each chunk is sent before that chunk is written,
                                // with one switch to the main dispatcher per chunk.
                                withContext(Dispatchers.Main) { listener(percent.toFloat() / 100f, SendParamState.doing, null) }
                            }
                            output.write(buffer, 0, read)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions from connecting, reading or writing become the error message through
            // toString.
            result = e.toString()
        } finally {
            // Always release the connection and report the outcome
            connection?.disconnect()
            onPostExecute(result)
        }
    }

    suspend fun onPostExecute(errorMessage: String?) {
        if (errorMessage != null) {
            withContext(Dispatchers.Main) { listener(0.0f, SendParamState.error, Exception(errorMessage)) }
        } else {
            withContext(Dispatchers.Main) { listener(1.0f, SendParamState.done, null) }
        }
    }

    companion object {
    }
}
