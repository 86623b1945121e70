/*
 * Starts uploading the named firmware file from a directory Uri, emitting untyped events.
 */
package app.firmware

import android.net.Uri
import io.reactivex.Observable

interface FirmwareTransferApi {
    fun startUpload(firmFileDirectoryURL: Uri, firmwareUpdateFileName: String): Observable<Any>
}
