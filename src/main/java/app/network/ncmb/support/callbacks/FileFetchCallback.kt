package app.network.ncmb.support.callbacks

import com.nifcloud.mbaas.core.FetchFileCallback
import com.nifcloud.mbaas.core.NCMBException
import java.io.File
import java.io.IOException
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import kotlin.jvm.internal.Ref

/** Saves the fetched file at savePath and answers with that path, or with the error. */
class FileFetchCallback(
    private val retError: Ref.BooleanRef,
    private val targetFile: File,
    private val savePath: String,
    private val fileName: String,
    private val completion: (AndroidNCError?, String?) -> Unit,
    private val manager: AndroidNCManagerImpl
) : FetchFileCallback {
    override fun done(data: ByteArray?, e: NCMBException?) {
        if (e != null || data == null) {
            retError.element = true
            completion(e?.let { manager.toError(it) } ?: AndroidNCError.notFound, null)
            return
        }
        try {
            targetFile.parentFile?.mkdirs()
            targetFile.writeBytes(data)
        } catch (ex: IOException) {
            retError.element = true
            completion(AndroidNCError.failedSaveFile, null)
            return
        }
        completion(null, savePath)
    }
}
