/*
 * Brightness changes by value or to default, each as a Completable.
 */
package usecase

import io.reactivex.Completable

interface ChangeBrightnessUseCase {
    fun change(value: Long, skip: Boolean): Completable

    fun setDefaultBrightness(): Completable
}
