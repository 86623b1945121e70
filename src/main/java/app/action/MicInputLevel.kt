package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when the mic setting is entered or left (the input level meter).
 */
interface MicInputLevel {
    fun enter(): Completable
    fun exit(): Completable
}
