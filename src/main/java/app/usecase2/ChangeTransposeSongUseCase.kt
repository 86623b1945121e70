package app.usecase2

import io.reactivex.Completable

/**
 * The song's transpose; the transpose presenters call it as PositionControls: the slider seeks,
 * the increment and decrement buttons shuffle and repeat, the default clears.
 */
interface ChangeTransposeSongUseCase : PositionControls {
    fun change(count: Long, skipWhileSending: Boolean): Completable

    fun decrement(count: Long, skipWhileSending: Boolean): Completable

    fun increment(count: Long, skipWhileSending: Boolean): Completable

    fun setDefaultTransposeSong(): Completable

    override fun seekPosition(timeMs: Long, force: Boolean): Completable = change(timeMs, force)

    override fun setRepeat(timeMs: Long, flag: Boolean): Completable = decrement(timeMs, flag)

    override fun setShuffle(timeMs: Long, flag: Boolean): Completable = increment(timeMs, flag)

    override fun clearState(): Completable = setDefaultTransposeSong()
}
