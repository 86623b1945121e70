/*
 * A single toggle action that takes no argument and returns a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface BinauralToggleControl {
    fun toggle(): Completable
}
