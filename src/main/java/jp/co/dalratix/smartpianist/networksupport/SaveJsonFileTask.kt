/*
 * Finishes a JSON file request as a no-argument function. A transport exception, or a status other
 * than 200 or 201, becomes an AndroidNCError; any other reply has its JSON body written to
 * savePath as UTF-8. completion is called on each path, with savePath on success or null beside an
 * error.
 */
package jp.co.dalratix.smartpianist.networksupport

import com.nifcloud.mbaas.core.NCMBException
import com.nifcloud.mbaas.core.NCMBResponse

import java.io.BufferedOutputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection

import org.json.JSONException
import org.json.JSONObject

class SaveJsonFileTask (
    val exception: NCMBException?,
    val completion: (AndroidNCError?, String?) -> Unit,
    val manager: AndroidNCManagerImpl,
    val response: NCMBResponse,
    val file: File,
    val savePath: String
): ()->Unit {
    override fun invoke() {
        if (exception != null) {
            completion(manager.toError(exception), null)
            return
        }
        val statusCode: Int = response.statusCode
        var responseData: JSONObject
        // Any other status, for example 404, is rebuilt as an NCMBException from the body's code
        // and error fields and mapped by toError. A body lacking those fields yields E400001,
        // which toError turns into notFound.
        if (statusCode != HttpURLConnection.HTTP_CREATED && statusCode != HttpURLConnection.HTTP_OK) {
            try {
                responseData = response.responseData
                completion(manager.toError(NCMBException(responseData.getString("code"), responseData.getString("error"))), null)
            } catch (e: JSONException) {
                completion(manager.toError(NCMBException("E400001", e.message)), null)
            }
            return
        }
        val bytes: ByteArray
        try {
            responseData = response.responseData
            val json = responseData.toString()
            bytes = json.toByteArray(charset("utf-8"))
            if (file.exists()) {
                file.delete()
            }
        } catch (e: UnsupportedEncodingException) {
            // charset("utf-8") is always available, so this branch is not expected; if reached, it
            // reports notFound.
            completion(AndroidNCError.notFound, null)
            return
        }
        var write: Boolean
        try {
            // use closes the stream chain even if write throws. Any exception while opening or
            // writing is turned into failedSaveFile rather than rethrown.
            DataOutputStream(BufferedOutputStream(FileOutputStream(savePath))).use {
                it.write(bytes)
            }
            write = true
        } catch (e: Exception) {
            write = false
        }
        if (write) {
            completion(null, savePath)
        } else {
            completion(AndroidNCError.failedSaveFile, null)
        }
    }
}
