/*
 * Serves 404 for every path from a local HTTP server, runs a download through DownloadTask and
 * HttpDownloader, and records each state the callback gets.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.net

import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import jp.co.dalratix.smartpianist.model.global.configtables.SendParamState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A download of a file the server does not have. */
class DownloadTaskTest {
    @Test
    fun aMissingFileIsReportedOnceAndNothingIsWritten() {
        val server = HttpServer.create(InetSocketAddress("localhost", 0), 0)
        server.createContext("/") { exchange ->
            val body = "not found".toByteArray()
            exchange.sendResponseHeaders(404, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        // createTempFile gives a unique path, and deleting it at once leaves that path free, so
        // its absence afterwards shows the download wrote nothing.
        val target = File.createTempFile("download", ".bin").apply { delete() }
        try {
            val states = mutableListOf<SendParamState>()
            val url = "http://localhost:${server.address.port}/song.mid"
            DownloadTask(HttpDownloader(url, target.path) { _, state, _ -> states.add(state) }).invoke()

            // The list must be exactly start then error, so a second error or a later success
            // would fail this check. It is read right after invoke returns, so all the reporting
            // has to be done by then.
            assertEquals(listOf(SendParamState.start, SendParamState.error), states)
            assertFalse(target.exists())
        } finally {
            server.stop(0)
            target.delete()
        }
    }
}
