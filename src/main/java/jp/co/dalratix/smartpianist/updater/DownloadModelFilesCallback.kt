/*
 * Turns the model-info JSON into a download. It reads the "url" entry and queues an OkHttp request
 * whose responses pass through a progress interceptor. One ModelDownloadListener gets the
 * progress, the downloaded bytes and any failure, so every outcome reaches the same
 * DnnModelUpdater. A null JSON or a missing url sets state Fail and notifies the listener without
 * sending any request.
 */
package jp.co.dalratix.smartpianist.updater

import jp.co.dalratix.smartpianist.scorecreator.crowdchord.RestApiCallback
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONException
import org.json.JSONObject

internal class DownloadModelFilesCallback(private val model: DnnModelUpdater) : RestApiCallback() {
    override fun onSecondaryResult(json: JSONObject?) {
        if(json == null) {
            model.state = DnnModelUpdater.UpdateState.Fail
            model.listener?.onStateChanged(model.state)
        } else {
            val bodyListener = ModelDownloadListener(model)
            val urlString = try { json.getString("url") } catch (e: JSONException) {
                e.printStackTrace()
                model.state = DnnModelUpdater.UpdateState.Fail
                model.listener?.onStateChanged(model.state)
                return
            }

            val request: Request = Request.Builder()
                .url(urlString)
                .build()
            val progressInterceptor = DownloadProgressRequest.ProgressInterceptor(InnerProgressListenerAdapter(bodyListener))
            // The client is built for this one download, so the progress interceptor only sees
            // this call's response.
            val downloadClient = OkHttpClient.Builder()
                .addInterceptor(progressInterceptor)
                .build()
            downloadClient.newCall(request).enqueue(CallGetRequestCallback(bodyListener))
        }
    }

}
