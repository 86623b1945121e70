/*
 * Firmware calls taking a directory URI and an instrument type: copyFirmware completes,
 * firmwareFileExists answers synchronously, and both updates emit Unit, with updateYFUP also
 * needing an IPv4 address.
 */
package transferapi

import android.net.Uri
import app.model3.InstrumentType
import java.net.Inet4Address

interface FirmwareUpdaterApi {
    fun copyFirmware(firmFileDirectoryURL: Uri, instrumentType: InstrumentType): io.reactivex.Completable

    fun firmwareFileExists(firmFileDirectoryURL: Uri, instrumentType: InstrumentType): Boolean

    fun updateFirmware(firmFileDirectoryURL: Uri, instrumentType: InstrumentType): io.reactivex.Observable<Unit>

    fun updateYFUP(firmFileDirectoryURL: Uri, instrumentType: InstrumentType, ipAddress: Inet4Address): io.reactivex.Observable<Unit>
}
