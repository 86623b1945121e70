/*
 * Moves the score page forward or back, each step as a Completable.
 */
package app.score

import io.reactivex.Completable

interface ChangeScorePageUseCase {
    fun next(): Completable

    fun previous(): Completable
}
