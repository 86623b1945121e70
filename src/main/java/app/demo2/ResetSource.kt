/*
 * A single sendResetAll operation with no arguments, returned as a Completable.
 */
package app.demo2

import io.reactivex.Completable

interface ResetSource {
    fun sendResetAll(): Completable
}
