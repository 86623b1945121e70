package app.backup

import io.reactivex.Completable

/** Turns the developer's state options on or off. */
interface DevChangeStateUseCase {
    fun toggleOptionA(): Completable

    fun toggleOptionB(): Completable
}
