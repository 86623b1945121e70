/*
 * One toggle action with no parameters, returning a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface VolumeLimiterToggler {
    fun toggle(): Completable
}
