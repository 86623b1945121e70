/*
 * Starts a firmware update from a directory's named file, emitting Doubles.
 */
package firmware

import android.net.Uri
import io.reactivex.Observable

interface FirmwareUpdateUseCase {
    fun updateFirmware(firmFileDirectoryURL: Uri, firmwareUpdateFileName: String): Observable<Double>
}
