package app.action

import io.reactivex.Completable

/**
 * The steps of [FirmwareUpdatePreconditions].
 */
interface SectionStatus {
    fun checkAll(): Completable
}
