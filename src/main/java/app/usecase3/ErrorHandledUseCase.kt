/*
 * Each operation reports completion or failure through a Completable instead of returning a value.
 */
package app.usecase3

import io.reactivex.Completable

interface ErrorHandledUseCase {
    fun load(): Completable

    fun unload(): Completable

    fun rename(id: String): Completable

    fun delete(value: String): Completable

    fun setShared(value: Boolean): Completable

    fun copy(id: String): Completable
}
