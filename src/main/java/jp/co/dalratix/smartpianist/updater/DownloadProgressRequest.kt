/*
 * Counts the bytes of an OkHttp response body as they are read and reports the running total to a
 * listener. ProgressInterceptor swaps each response body passing through the client for a
 * ProgressResponseBody. The consumer, such as CallGetRequestCallback copying byteStream, pulls
 * bytes, and each pull goes through ForwardingSource.read, which adds to the total and calls
 * onProgress. Nothing is reported until something reads the body. DownloadStateListener is the
 * outer listener, which also gets the whole body or the failure.
 */
package jp.co.dalratix.smartpianist.updater

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

object DownloadProgressRequest {
    interface DownloadStateListener {
        /**
         * onDownloaded can throw IOException (if it's called within okhttp3.Callback.onResponse)
         */
        @Throws (IOException::class)
        /**
         * Gets the complete body bytes after the stream has been read to its end.
         */
        fun onDownloaded(result: ByteArray)

        fun onProgress(currentProgress: Long, maxProgress: Long, done: Boolean)

        fun onFailure()
    }

    interface InnerProgressListener {
        fun onProgress(currentProgress: Long, maxProgress: Long, done: Boolean)
    }

    internal class ProgressResponseBody : ResponseBody {
        private val responseBody: ResponseBody
        private val progressListener: InnerProgressListener
        private var bufferedSource: BufferedSource? = null

        constructor(responseBody: ResponseBody, listener: InnerProgressListener) {
            this.responseBody = responseBody
            this.progressListener = listener
        }

        override fun contentType(): MediaType? {
            return responseBody.contentType()
        }

        override fun contentLength(): Long {
            return responseBody.contentLength()
        }

        override fun source(): BufferedSource {
            // The wrapped source is built once and reused. A second wrapper would start its own
            // totalBytesRead at 0 and read the same underlying source.
            if (bufferedSource == null) {
                bufferedSource = object : ForwardingSource(responseBody.source()) {
                    var totalBytesRead = 0L
                    override fun read(sink: Buffer, byteCount: Long): Long {
                        val bytesRead = super.read(sink, byteCount)
                        // End of stream (-1) counts as 0 bytes. For example, reads of 8192, 8192
                        // and 100 and then -1 report 8192, 16384, 16484 and 16484, and only the
                        // last report has done = true.
                        val thisBytesRead = if (bytesRead != -1L) bytesRead else 0L
                        totalBytesRead += thisBytesRead
                        // OkHttp returns -1 from contentLength when the length is unknown, so
                        // maxProgress can be -1.
                        progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                        return bytesRead
                    }
                }.buffer()
            }
            return bufferedSource!!
        }
    }

    internal class ProgressInterceptor : Interceptor {

        private val progressListener: InnerProgressListener

        constructor(listener: InnerProgressListener) {
            this.progressListener = listener
        }

        override fun intercept(chain: Interceptor.Chain): Response {
            val originalResponse = chain.proceed(chain.request())
            // A response without a body makes requireNotNull throw instead of being passed on.
            val body = requireNotNull(originalResponse.body)
            return originalResponse.newBuilder()
                    .body(ProgressResponseBody(body, progressListener))
                    .build()
        }

    }
}
