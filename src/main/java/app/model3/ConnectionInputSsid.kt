package app.model3

import io.reactivex.Completable

/**
 * Work the navigation runs when the app mode ConnectionInputSsid is entered.
 */
interface ConnectionInputSsid {
    fun enter(): Completable
}
