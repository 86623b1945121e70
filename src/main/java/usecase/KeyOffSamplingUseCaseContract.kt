/*
 * Key-off sampling changes by index or to default, as Completables.
 */
package usecase

import io.reactivex.Completable

interface KeyOffSamplingUseCaseContract {
    fun changeKeyOffSampling(index: Long, skip: Boolean): Completable

    fun setDefaultKeyOffSampling(): Completable
}
