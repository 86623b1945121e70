package app.network.ncmb.support.callbacks

import com.nifcloud.mbaas.core.FetchFileCallback
import com.nifcloud.mbaas.core.NCMBException
import jp.co.dalratix.smartpianist.networksupport.AndroidNCError
import jp.co.dalratix.smartpianist.networksupport.AndroidNCManagerImpl
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The answer of AndroidNCManagerImpl.getFile: the fetched bytes are written to savePath (replacing
 * targetFile) and the path is reported; an error of the fetch sets retError and is reported through
 * the manager's toError, a failed write as failedSaveFile.
 */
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
            completion(if (e != null) manager.toError(e) else AndroidNCError.notFound, null)
            return
        }
        val written = try {
            if (targetFile.exists()) targetFile.delete()
            targetFile.parentFile?.mkdirs()
            File(savePath).writeBytes(data)
            true
        } catch (t: Exception) {
            false
        }
        if (written) completion(null, savePath) else completion(AndroidNCError.failedSaveFile, null)
    }
}
