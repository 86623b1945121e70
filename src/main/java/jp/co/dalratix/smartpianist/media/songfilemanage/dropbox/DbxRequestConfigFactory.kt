/*
 * Builds one DbxRequestConfig the first time config is read and shares it afterwards. The config
 * sends Dropbox SDK requests through an OkHttp client that uses the SDK's timeout constants and
 * its SSL socket factory and trust manager. DropboxManager.login and DropboxClientFactory both use
 * this same config.
 */
package jp.co.dalratix.smartpianist.media.songfilemanage.dropbox

import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.http.HttpRequestor
import com.dropbox.core.http.OkHttp3Requestor
import com.dropbox.core.http.SSLConfig

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 *  Shared Dropbox request config, built once, using OkHttp with the SDK's default timeouts and SSL settings.
 */
internal class DbxRequestConfigFactory {

    companion object {
        val config : DbxRequestConfig = run {
            val builder = DbxRequestConfig.newBuilder("smartpianist")
            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.connectTimeout(HttpRequestor.DEFAULT_CONNECT_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            okHttpClientBuilder.readTimeout(HttpRequestor.DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
            okHttpClientBuilder.writeTimeout(HttpRequestor.DEFAULT_READ_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)

            // Passes the SDK's socket factory together with its matching trust manager, as
            // OkHttp's two-argument sslSocketFactory expects.
            okHttpClientBuilder.sslSocketFactory(SSLConfig.getSSLSocketFactory(), SSLConfig.getTrustManager())
            builder.withHttpRequestor(OkHttp3Requestor(okHttpClientBuilder.build()))
            builder.build()
        }
    }
}
