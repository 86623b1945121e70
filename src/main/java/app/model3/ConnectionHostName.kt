package app.model3

import io.reactivex.Completable

/**
 * Work the navigation runs when the app mode ConnectionHostName is entered.
 */
interface ConnectionHostName {
    fun enter(): Completable
}
