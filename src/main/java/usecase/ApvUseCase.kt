/*
 * One call that changes the APV flag, returned as a Completable.
 */
package usecase

import io.reactivex.Completable

interface ApvUseCase {
    fun changeApv(value: Boolean): Completable
}
