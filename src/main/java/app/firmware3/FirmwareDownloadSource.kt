/*
 * Emits FirmUpdateUrlAndProgress values through an Observable from resolveFirmwareUrl.
 */
package app.firmware3

import app.firmware2.FirmUpdateUrlAndProgress
import io.reactivex.Observable

interface FirmwareDownloadSource {
    fun resolveFirmwareUrl(): Observable<FirmUpdateUrlAndProgress>
}
