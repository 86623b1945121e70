package app.action

import io.reactivex.Completable

/**
 * Work the navigation runs when its app mode is entered or left.
 */
interface PianoEnterExitFlow {
    fun enterExit(): Completable
    fun setDefaults(): Completable

    fun enter(): Completable = enterExit()
}
