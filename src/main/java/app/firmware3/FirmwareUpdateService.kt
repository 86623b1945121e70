package app.firmware3

import io.reactivex.Completable

/**
 * Downloads the connected model's firmware and updates the instrument with it
 * ([DownloadAndUpdateFirmwareSS]); the firmware update screen's action starts it.
 */
interface FirmwareUpdateService {
    fun downloadAndUpdate(): Completable
}
