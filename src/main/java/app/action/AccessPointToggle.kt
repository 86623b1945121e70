package app.action

import io.reactivex.Completable

/**
 * The steps of [AccessPointToggleAction].
 */
interface AccessPointToggle {
    fun enableAccessPoint(): Completable
    fun disableAccessPoint(): Completable
}
