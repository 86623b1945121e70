/*
 * Declares only toggle, which takes no argument and returns a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface IntAcoustControlToggle {
    fun toggle(): Completable
}
