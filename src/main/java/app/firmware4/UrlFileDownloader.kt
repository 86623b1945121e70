/*
 * Streams an HTTP response body into a local file and emits progress while writing. download wraps
 * the blocking writeFromUrl in Observable.create on the io scheduler, so the network and file work
 * runs off the caller's thread. The transfer starts again for each new subscriber.
 */
package app.firmware4

import android.net.Uri
import com.dalratix.kotlinutilitylib.Ratio
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.io.FileOutputStream
import java.net.HttpURLConnection
import java.net.URL

// Downloads a URL into a local file and reports the progress as a Ratio.
class UrlFileDownloader(
    private val url: URL,
    private val toPath: Uri
) {

    private fun writeFromUrl(
        observer: ObservableEmitter<Ratio>
    ) {
        var connection: HttpURLConnection? = null
        try {
            connection = url.openConnection() as HttpURLConnection
            connection.connectTimeout = 60000
            connection.readTimeout = 60000
            connection.connect()

            // A non-200 response ends the stream with an error before any file is opened, so
            // nothing is written.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                observer.onError(
                    Exception("Server returned HTTP ${connection.responseCode} ${connection.responseMessage}")
                )
                return
            }

            // contentLengthLong is -1 when the server sends no length; then no intermediate ratios
            // are emitted and subscribers see only the final 1.0.
            val totalBytes = connection.contentLengthLong
            connection.inputStream.use { input ->
                FileOutputStream(toPath.path).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var totalRead = 0L
                    var bytesRead: Int
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        totalRead += bytesRead.toLong()
                        if (totalBytes > 0) {
                            // Ratio.from gets bytes read so far and the reported total, e.g. 65536
                            // and 262144 after the first full 64 KiB chunk of a 256 KiB file. It
                            // is emitted before that chunk is written to disk.
                            observer.onNext(
                                Ratio.from(totalRead, totalBytes)
                            )
                        }
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }

            // On success the last item is Ratio(1.0) even when intermediate ratios were sent, so a
            // completed download always ends on a full ratio.
            observer.onNext(Ratio(1.0))
            observer.onComplete()
        } catch (t: Exception) {
            // Errors are rewrapped as a plain Exception carrying only the original's toString, so
            // subscribers cannot match on the original exception type.
            observer.onError(Exception(t.toString()))
        } finally {
            // The connection is released on every path, including the early return for a non-200
            // code.
            connection?.disconnect()
        }
    }

    fun download(): Observable<Ratio> {
        return Observable.create<Ratio> { observer ->
            writeFromUrl(observer)
        }.subscribeOn(Schedulers.io())
    }
}
