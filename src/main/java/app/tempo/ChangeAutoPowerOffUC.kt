/*
 * Declares a single parameterless checkStorageCapacity operation that returns a Completable.
 */
package app.tempo

import io.reactivex.Completable

interface ChangeAutoPowerOffUC {
    fun checkStorageCapacity(): Completable
}
