/*
 * Only toggle is declared here; it takes nothing and returns a Completable.
 */
package app.usecase2

import io.reactivex.Completable

interface PedalTurnScoreToggler {
    fun toggle(): Completable
}
