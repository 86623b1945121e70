/*
 * Turns an NCMB request reply into a completion call: a missing response ends it at once with an
 * error and no path, while a present response goes to SaveJsonFileTask together with any
 * exception.
 */
package app.network.ncmb.support.callbacks

import com.nifcloud.mbaas.core.NCMBException
import com.nifcloud.mbaas.core.NCMBResponse
import com.nifcloud.mbaas.core.RequestApiCallback
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import jp.co.dalratix.smartpianist.networksupport.SaveJsonFileTask
import java.io.File

/** The answer of AndroidNCManagerImpl.getJSONFile: the response is saved by a SaveJsonFileTask. */
class JsonFileRequestCallback(
    private val completion: (AndroidNCError?, String?) -> Unit,
    private val manager: AndroidNCManagerImpl,
    private val targetFile: File,
    private val savePath: String
) : RequestApiCallback {
    override fun done(response: NCMBResponse?, e: NCMBException?) {
        if (response == null) {
            completion(if (e != null) manager.toError(e) else AndroidNCError.notFound, null)
            return
        }
        // The exception is forwarded even when a response arrived; nothing here checks it in that
        // case.
        SaveJsonFileTask(e, completion, manager, response, targetFile, savePath).invoke()
    }
}
