/*
 * change, decrement and increment each take a Long and a skipWhileSending flag, and setDefault
 * takes nothing.
 */
package app.usecase2

import io.reactivex.Completable

interface DisplayModePresets {
    fun change(t1: Long, skipWhileSending: Boolean): Completable

    fun decrement(t1: Long, skipWhileSending: Boolean): Completable

    fun increment(t1: Long, skipWhileSending: Boolean): Completable

    fun setDefault(): Completable
}
