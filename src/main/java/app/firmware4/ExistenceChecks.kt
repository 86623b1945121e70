/*
 * Probes a fixed host with a HEAD request and hands a yes/no answer to a callback. The completion
 * runs inside the block given to CallbackThread, so callers must not assume it arrives on their
 * own thread.
 */
package app.firmware4

import app.util.CallbackThread
import java.net.HttpURLConnection
import java.net.URL

class ExistenceChecks {
    companion object {
        // Sends a HEAD request on a background thread and reports whether it answered 200.
        fun checkUrlExists(completion: (Boolean) -> Unit) {
            CallbackThread("existsURL") {
                try {
                    val urlString = "https://www.vendor.example/"
                    val url = URL(urlString)
                    val connection = url.openConnection() as HttpURLConnection

                    // HEAD asks only for the status line and headers, so no body is downloaded.
                    // Each timeout is 30 seconds, so an unreachable host can hold the thread for
                    // up to about a minute before the catch reports false.
                    connection.requestMethod = "HEAD"
                    connection.connectTimeout = 30000
                    connection.readTimeout = 30000

                    val responseCode = connection.responseCode
                    println("Response Code: $responseCode")
                    println("Response Message: ${connection.responseMessage}")
                    // Only a code of exactly 200 counts as existing; other 2xx codes such as 204,
                    // and any error code, yield false.
                    completion(responseCode == 200)
                } catch (e: Exception) {
                    println("Error: ${e.message}")
                    completion(false)
                }
            }.start()
        }
    }
}
