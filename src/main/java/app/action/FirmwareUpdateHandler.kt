package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface FirmwareUpdateHandler {
    fun start(): Completable

    fun enter(): Completable = start()
}
