package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when the firmware update's change log is shown.
 */
interface FirmwareUpdateDocument {
    fun enter(): Completable
}
