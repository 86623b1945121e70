package app.network.ncmb.support.callbacks

import com.nifcloud.mbaas.core.NCMBException
import com.nifcloud.mbaas.core.NCMBResponse
import com.nifcloud.mbaas.core.RequestApiCallback
import java.io.File
import java.io.IOException
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl

/** Saves the JSON file a GET request answered with at savePath, and answers with that path. */
class JsonFileRequestCallback(
    private val completion: (AndroidNCError?, String?) -> Unit,
    private val manager: AndroidNCManagerImpl,
    private val targetFile: File,
    private val savePath: String
) : RequestApiCallback {
    override fun done(response: NCMBResponse?, e: NCMBException?) {
        if (e != null) {
            completion(manager.toError(e), null)
            return
        }
        if (response == null || response.statusCode !in 200..299 || response.responseData == null) {
            completion(AndroidNCError.notFound, null)
            return
        }
        try {
            targetFile.parentFile?.mkdirs()
            targetFile.writeText(response.responseData.toString())
        } catch (ex: IOException) {
            completion(AndroidNCError.failedSaveFile, null)
            return
        }
        completion(null, savePath)
    }
}
