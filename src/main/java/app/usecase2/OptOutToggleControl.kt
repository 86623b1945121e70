/*
 * A single no-argument toggle whose work is returned as a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface OptOutToggleControl {
    fun toggle(): Completable
}
