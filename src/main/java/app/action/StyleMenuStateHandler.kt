package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface StyleMenuStateHandler {
    fun entry(): Completable
    fun didEnter(): Completable

    fun enter(): Completable = entry()
    fun prepare(): Completable = didEnter()
}
