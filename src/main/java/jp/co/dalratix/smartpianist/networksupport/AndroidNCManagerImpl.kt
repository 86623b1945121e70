/*
 * Implements AndroidNCManager on the NCMB SDK. Construction initializes the SDK and tries to raise
 * its connection timeout; after that, queries and downloads run in the background and finish
 * through callback objects that are handed this manager. Files whose name ends in json are fetched
 * with a raw GET request instead of NCMBFile. Both download paths return an existing file
 * untouched unless overwrite is set. toError collapses NCMBException codes into AndroidNCError for
 * every path.
 */
package jp.co.dalratix.smartpianist.networksupport

import com.nifcloud.mbaas.core.NCMB
import com.nifcloud.mbaas.core.NCMBConnection
import com.nifcloud.mbaas.core.NCMBContext
import com.nifcloud.mbaas.core.NCMBException
import com.nifcloud.mbaas.core.NCMBFile
import com.nifcloud.mbaas.core.NCMBObject
import com.nifcloud.mbaas.core.NCMBQuery
import com.nifcloud.mbaas.core.NCMBRequest

import app.network.ncmb.support.callbacks.FileFetchCallback
import app.network.ncmb.support.callbacks.JsonFileRequestCallback
import app.network.ncmb.support.callbacks.QueryObjectsCallback

import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.model.global.extensions.pathExtension

import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass

class AndroidNCManagerImpl(
    appKey: String,
    clientKey: String
) : AndroidNCManager {
    /**
     * Written into NCMBConnection by reflection in init; 6 * 1000 * 10 gives 60000.
     */
    private val connectionTimeout: Int = 6 * 1000 * 10
    private var cachePath: String = SmartPianistApplication.getInstance().applicationContext.cacheDir.path

    init {
        // Must run before any download, since getJSONFile reads the base URL, keys and session
        // token from NCMB.getCurrentContext().
        NCMB.initialize(
            SmartPianistApplication.getInstance().applicationContext,
            appKey,
            clientKey
        )

        // sConnectionTimeout is reached by reflection and set with the class object as target,
        // which works because Field.set ignores the target of a static field. Any failure is only
        // printed, so the SDK keeps its own timeout.
        val connectionClass = NCMBConnection::class.java
        try {
            val connectionTimeoutField =
                connectionClass.getDeclaredField("sConnectionTimeout")
            connectionTimeoutField.isAccessible = true
            connectionTimeoutField[connectionClass] = connectionTimeout
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun <T : Any> queryObjects(typeOfArray: KClass<T>, className: String, key: String, value: String, keyForValue: String, completion: (AndroidNCError?, List<T>?) -> Unit) {
        val obj: Any = className
        val query = NCMBQuery<NCMBObject>(obj as String)
        query.whereEqualTo(key, value)
        val hasError = Ref.BooleanRef()
        // The query matches objects whose key equals value. QueryObjectsCallback receives a fresh
        // BooleanRef that starts false, along with the element type, keyForValue, completion and
        // this manager.
        query.findInBackground(QueryObjectsCallback(hasError, typeOfArray, keyForValue, completion, this))
    }

    override fun getFile(fileName: String, savePath: String, overwrite: Boolean, completion: (AndroidNCError?, String?) -> Unit) {
        val ext = fileName.pathExtension
        // The extension test ignores case, so both a.json and a.JSON go to getJSONFile and never
        // reach NCMBFile.
        if (ext.compareTo("json", true) == 0){
            getJSONFile(
                fileName,
                savePath,
                overwrite,
                completion
            )
            return
        }
        val targetFile = File(savePath)
        // An existing file with overwrite false is reported as success at once with savePath, and
        // no request is made.
        if (targetFile.exists() && !overwrite) {
            completion(null, savePath)
            return
        }
        val retError = Ref.BooleanRef()
        val ncFile = NCMBFile(fileName, null)
        ncFile.fetchInBackground(FileFetchCallback(
            retError,
            targetFile,
            savePath,
            fileName,
            completion,
            this
        ))
    }

    companion object {
        // Builds the download URL of a file for the given NCMB context
        private fun buildFileUrl(context: NCMBContext, fileName: String): String {
            // Example: "my song.json" becomes baseUrl + "files/my+song.json", because URLEncoder
            // turns a space into +.
            val url = StringBuilder(context.baseUrl + "files")
            var fileNameEncoded = fileName
            try {
                fileNameEncoded = URLEncoder.encode(fileName, "UTF-8")
            } catch (e: UnsupportedEncodingException) {
                // Every JVM must support UTF-8, so this rethrow is not expected in practice.
                throw IllegalArgumentException(e)
            }
            url.append("/").append(fileNameEncoded)
            return url.toString()
        }
    }
    fun toError(e: NCMBException): AndroidNCError {
        // Only an empty code maps to notConnectedToInternet. Any other code, including the E400001
        // built by SaveJsonFileTask, becomes notFound.
        if (e.code == "") return AndroidNCError.notConnectedToInternet
        return AndroidNCError.notFound
    }

    fun getJSONFile(fileName: String, savePath: String, overwrite: Boolean, completion: (AndroidNCError?, String?) -> Unit){
        val targetFile = File(savePath)
        if (targetFile.exists() && !overwrite) {
            completion(null, savePath)
            return
        }
        val context = NCMB.getCurrentContext()
        val sessionToken = context.sessionToken
        val applicationKey = context.applicationKey
        val clientKey = context.clientKey
        try {
            val url = buildFileUrl(context, fileName)
            val ncmbRequest = NCMBRequest(
                url,
                "GET",
                null,
                null,
                sessionToken,
                applicationKey,
                clientKey
            )
            val ncmbConnection = NCMBConnection(ncmbRequest)
            // The reply is handled asynchronously by JsonFileRequestCallback, which receives
            // completion, this manager, the target file and savePath.
            ncmbConnection.sendRequestAsynchronously(JsonFileRequestCallback(
                completion,
                this,
                targetFile,
                savePath
            ))
        } catch (e: NCMBException) {
            // Only an NCMBException thrown while building or sending the request ends up here; it
            // is reported through toError with a null path.
            completion(toError(e), null)
        }
    }
}
