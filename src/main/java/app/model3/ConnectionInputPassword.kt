package app.model3

import io.reactivex.Completable

/**
 * Work the navigation runs when the app mode ConnectionInputPassword is entered.
 */
interface ConnectionInputPassword {
    fun enter(): Completable
}
