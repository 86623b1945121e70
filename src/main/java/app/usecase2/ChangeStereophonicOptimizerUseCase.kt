/*
 * One toggle with no argument, returned to the caller as a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface ChangeStereophonicOptimizerUseCase {
    fun toggle(): Completable
}
