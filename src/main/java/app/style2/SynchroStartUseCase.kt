package app.style2

import io.reactivex.Completable

/** Turns the style's synchro start on or off. */
interface SynchroStartUseCase {
    fun stop(): Completable

    fun toggle(): Completable
}
