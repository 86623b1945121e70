package app.action

import io.reactivex.Completable

/**
 * The steps of [FirmwareUpdatePreconditions]: entering the firmware update's change log checks
 * the instrument, the network and the playing state, and fetches the firmware information.
 */
interface SectionStatus : FirmwareUpdateDocument {
    fun checkAll(): Completable

    override fun enter(): Completable = checkAll()
}
