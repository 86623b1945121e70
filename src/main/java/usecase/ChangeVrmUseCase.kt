/*
 * One call sets the VRM flag from a Boolean, as a Completable.
 */
package usecase

import io.reactivex.Completable

interface ChangeVrmUseCase {
    fun change(value: Boolean): Completable
}
