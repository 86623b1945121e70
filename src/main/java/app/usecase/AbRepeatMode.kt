/*
 * Declares a single parameterless operation that returns a Completable.
 */
package app.usecase

import io.reactivex.Completable

interface AbRepeatMode {
    fun changeSongModeIfNeeded(): Completable
}
