package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface SongMain {
    fun enter(): Completable
    fun exit(): Completable
    fun didEnter(): Completable

    fun prepare(): Completable = didEnter()
}
