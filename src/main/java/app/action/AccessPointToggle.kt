package app.action

import io.reactivex.Completable

/**
 * The steps of [AccessPointToggleAction]: the mic input level report turned on and off, which is
 * the work the navigation runs when the mic setting is entered and left.
 */
interface AccessPointToggle : MicInputLevel {
    fun enableAccessPoint(): Completable
    fun disableAccessPoint(): Completable

    override fun enter(): Completable = enableAccessPoint()
    override fun exit(): Completable = disableAccessPoint()
}
