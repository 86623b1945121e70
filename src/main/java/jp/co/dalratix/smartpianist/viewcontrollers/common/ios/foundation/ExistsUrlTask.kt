/*
 * When invoked, sends a HEAD request on the calling thread and passes true to the callback only
 * for status 200. Any other status passes false, and so does any exception, including a timeout
 * after 30 seconds.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation

import java.net.HttpURLConnection
import java.net.URL

class ExistsUrlTask(val url: String, val callback: ((Boolean) -> Unit)) : () -> Unit {
    override fun invoke() {
        try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 30000
            connection.readTimeout = 30000
            println("Response Code: ${connection.responseCode}")
            println("Response Message: ${connection.responseMessage}")
            callback(connection.responseCode == HttpURLConnection.HTTP_OK)
        } catch (e: Exception) {
            println("Error: ${e.message}")
            callback(false)
        }
    }
}
