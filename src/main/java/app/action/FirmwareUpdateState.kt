/*
 * Implements the firmware update handler by returning the Completable from the injected service's
 * download-and-update call, adding no steps of its own.
 */
package app.action

import app.di.InjectorHolder
import app.firmware3.FirmwareUpdateService
import io.reactivex.Completable

class FirmwareUpdateState(
    private val downloadAndUpdateFirmwareSS: FirmwareUpdateService = InjectorHolder.injector.downloadAndUpdateFirmwareSS()
) : FirmwareUpdateHandler {

    override fun start(): Completable {
        return downloadAndUpdateFirmwareSS.downloadAndUpdate()
    }
}
