package jp.co.dalratix.smartpianist.updater

import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlin.math.max
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class CallGetRequestCallback(private val listener: DownloadProgressRequest.DownloadStateListener) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        listener.onFailure()
    }

    @Throws(IOException::class)
    override fun onResponse(call: Call, response: Response) {
        if (response.code !in 200..299) {
            response.close()
            listener.onFailure()
            return
        }
        val responseBody = response.body
        if (responseBody == null) {
            listener.onFailure()
        } else {
            runCatching {
                val responseStream = responseBody.byteStream()
                // available() is not guranteed to work as documented, but it is in reality.
                // ByteArrayOutputStream can be resized if needed, so it will work even if available() is wrong.
                val bufferSize = max(8192, responseStream.available())
                ByteArrayOutputStream(bufferSize).also {
                    responseStream.copyTo(it, 8192)
                }.toByteArray()
            }.onSuccess {
                listener.onDownloaded(it)
            }.onFailure {
                listener.onFailure()
            }
        }
        response.close()
    }

}
