package app.usecase2

import io.reactivex.Completable

interface ChangeTransposeSongUseCase {
    fun change(count: Long, skipWhileSending: Boolean): Completable

    fun decrement(count: Long, skipWhileSending: Boolean): Completable

    fun increment(count: Long, skipWhileSending: Boolean): Completable

    fun setDefaultTransposeSong(): Completable
}
