// Stand-in for the outside web services the app calls over HTTPS that can't be had here: the crowd chord
// service (scorecreator/crowdchord, host api.service.example: the user sign-up, the record entity look-up
// and the chord info upload) and the download host of the analysis models (downloads.example: the files of
// a local folder). It keeps what the app posts, in memory, and answers the look-ups from that.
// Demos: the vendor's web site (www.vendor.example), whose homepage the app checks before it fetches
// a demo's files: the pages of a folder (-Dweb.standin.vendor=DIR, else stubs/web/vendor), "/" being index.html.
// Started before the app when the run names its port: -Dweb.standin.port=443 (the folder served as the
// download host: -Dweb.standin.files=DIR). The run points the hosts at this machine and trusts the stand-in's
// certificate (stubs/web/standin.p12, password "standin", for both hosts):
//   -Djdk.net.hosts.file=stubs/web/hosts -Djavax.net.ssl.trustStore=stubs/web/standin.p12 -Djavax.net.ssl.trustStorePassword=standin
package standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileInputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URLDecoder
import java.security.KeyStore
import java.util.UUID
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

object WebStandIn {
    /** The signed-up users by their token. */
    private val users = mutableMapOf<String, JSONObject>()
    /** The record entities by the fingerprint they were looked up with. */
    private val recordEntities = mutableMapOf<String, JSONObject>()
    /** The chord infos posted, by their record entity. */
    private val chordInfos = mutableMapOf<String, MutableList<JSONObject>>()
    private var server: HttpsServer? = null

    /** Starts the server when the run names its port (-Dweb.standin.port). */
    @JvmStatic
    @Synchronized
    fun startFromSettings() {
        val port = System.getProperty("web.standin.port")?.toIntOrNull() ?: return
        if (server != null) return
        val keys = KeyStore.getInstance("PKCS12")
        FileInputStream(System.getProperty("web.standin.keystore") ?: "stubs/web/standin.p12").use { keys.load(it, "standin".toCharArray()) }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "standin".toCharArray()) }
        val tls = SSLContext.getInstance("TLS").apply { init(keyManagers.keyManagers, null, null) }
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            httpsConfigurator = HttpsConfigurator(tls)
            createContext("/") { exchange -> runCatching { answer(exchange) }.onFailure { send(exchange, 500, JSONObject().put("error", it.toString())) } }
            start()
        }
        Socket("127.0.0.1", port).close() // it takes connections before the app starts
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val host = exchange.requestHeaders.getFirst("Host")?.substringBefore(':')
        if (host == "downloads.example") return download(exchange, path)
        if (host == "www.vendor.example") return vendorPage(exchange, path)
        val token = exchange.requestHeaders.getFirst("Ym-Access-Token")
        when {
            exchange.requestMethod == "POST" && path == "/v2/users/" -> {
                val newToken = UUID.randomUUID().toString()
                synchronized(this) { users[newToken] = body(exchange) }
                send(exchange, 201, JSONObject().put("token", newToken))
            }
            synchronized(this) { token == null || token !in users } -> send(exchange, 401, JSONObject().put("error", "unknown user"))
            exchange.requestMethod == "GET" && path == "/v2/recordEntities/" -> {
                val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                    .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
                val fingerprint = query["fingerprint"] ?: return send(exchange, 400, JSONObject().put("error", "no fingerprint"))
                val answer = synchronized(this) {
                    val entity = recordEntities.getOrPut(fingerprint) {
                        JSONObject().put("songId", UUID.randomUUID().toString()).put("recordEntityId", UUID.randomUUID().toString())
                            .put("songName", query["songName"] ?: "").put("artistName", query["artistName"] ?: "")
                            .put("recordDuration", query["recordDuration"] ?: "")
                    }
                    JSONObject(entity.toString()).put("chordInfos", JSONArray(chordInfos[entity.getString("recordEntityId")] ?: emptyList<JSONObject>()))
                }
                send(exchange, 200, answer)
            }
            exchange.requestMethod == "POST" && path == "/v2/chordInfo/" -> {
                val data = body(exchange).optJSONArray("data") ?: JSONArray()
                synchronized(this) {
                    for (i in 0 until data.length()) {
                        val entry = data.getJSONObject(i)
                        val entity = entry.getJSONObject("song").getString("recordEntityId")
                        chordInfos.getOrPut(entity) { mutableListOf() }.add(entry)
                        val chords = entry.optJSONObject("cluster")?.optJSONArray("chords") ?: JSONArray()
                        val edited = (0 until chords.length()).map { chords.getJSONObject(it) }.filter { c ->
                            listOf("CR", "CT", "BR").any { c.optInt("C$it") != c.optInt("O$it") } }
                        println("web stand-in: chord info of record entity $entity: ${chords.length()} beats, set by the user: " +
                            edited.joinToString { "beat ${it.optInt("beatIdx")} root ${it.optInt("CCR")} type ${it.optInt("CCT")}" })
                    }
                }
                send(exchange, 201, JSONObject().put("count", data.length()))
            }
            else -> send(exchange, 404, JSONObject().put("error", "no such resource"))
        }
    }

    private fun download(exchange: HttpExchange, path: String) {
        val folder = System.getProperty("web.standin.files")?.let { File(it).absoluteFile }
        val file = folder?.let { File(it, URLDecoder.decode(path, "UTF-8")).normalize() }
        if (exchange.requestMethod != "GET" || file == null || !file.isFile || !file.toPath().startsWith(folder.toPath())) {
            return send(exchange, 404, JSONObject().put("error", "no such file"))
        }
        println("web stand-in: GET $path: 200")
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
    }

    // Demos: the vendor's web site, a page that the folder holds (GET, or HEAD as the homepage check asks).
    private fun vendorPage(exchange: HttpExchange, path: String) {
        val folder = File(System.getProperty("web.standin.vendor") ?: "stubs/web/vendor").absoluteFile
        val file = File(folder, URLDecoder.decode(path, "UTF-8")).normalize().let { if (it.isDirectory) File(it, "index.html") else it }
        if (exchange.requestMethod !in setOf("GET", "HEAD") || !file.isFile || !file.toPath().startsWith(folder.toPath())) {
            return send(exchange, 404, JSONObject().put("error", "no such page"))
        }
        println("web stand-in: ${exchange.requestMethod} $path: 200")
        if (exchange.requestMethod == "HEAD") return exchange.sendResponseHeaders(200, -1).also { exchange.close() }
        exchange.sendResponseHeaders(200, file.length())
        exchange.responseBody.use { out -> file.inputStream().use { it.copyTo(out) } }
    }

    private fun body(exchange: HttpExchange): JSONObject =
        exchange.requestBody.use { String(it.readBytes(), Charsets.UTF_8) }.let { if (it.isBlank()) JSONObject() else JSONObject(it) }

    private fun send(exchange: HttpExchange, status: Int, json: JSONObject) {
        println("web stand-in: ${exchange.requestMethod} ${exchange.requestURI.path}: $status")
        val bytes = json.toString().toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
