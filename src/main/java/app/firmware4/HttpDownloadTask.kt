/*
 * Copies a URLConnection's response into a local file on the io scheduler, 64 KiB at a time,
 * emitting Ratio progress along the way.
 */
package app.firmware4

import android.net.Uri
import com.dalratix.kotlinutilitylib.Ratio
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * Downloads one URL into the file at toPath: emits the share downloaded so far (a Ratio, when the
 * size is known) as the bytes arrive, then Ratio(1.0), and completes once the file is written.
 */
internal class HttpDownloadTask(private val url: URL, private val toPath: Uri) {

    /**
     * Observable.create runs the whole blocking copy inside the subscription, and subscribeOn
     * keeps that work off the caller's thread.
     */
    fun download(): Observable<Any> = Observable.create<Any> { emitter ->
        val connection = url.openConnection()
        try {
            connection.connect()
            // Only HTTP connections have a status to check; a non-2xx status throws, and the catch
            // turns that into onError.
            if (connection is HttpURLConnection && connection.responseCode !in 200..299) {
                throw IOException("HTTP ${connection.responseCode} for $url")
            }
            // This is -1 when no length is sent, and then only the final Ratio(1.0) is emitted.
            // With 200000 bytes in total, the first 65536-byte read emits 0.32768.
            val total = connection.contentLengthLong
            // A Uri with no path makes !! throw, and the catch turns that into onError.
            val file = File(toPath.path!!)
            file.parentFile?.mkdirs()
            connection.getInputStream().use { input ->
                FileOutputStream(file).use { output ->
                    val buffer = ByteArray(64 * 1024)
                    var done = 0L
                    // Disposal ends the loop after the current read. The emitter drops the
                    // Ratio(1.0) and onComplete that follow.
                    while (!emitter.isDisposed) {
                        val count = input.read(buffer)
                        if (count < 0) break
                        output.write(buffer, 0, count)
                        done += count
                        if (total > 0) emitter.onNext(Ratio(done.toDouble() / total))
                    }
                }
            }
            emitter.onNext(Ratio(1.0))
            emitter.onComplete()
        } catch (e: Exception) {
            // tryOnError keeps an error raised after disposal from reaching RxJava's global error
            // handler.
            emitter.tryOnError(e)
        } finally {
            (connection as? HttpURLConnection)?.disconnect()
        }
    }.subscribeOn(Schedulers.io())
}
