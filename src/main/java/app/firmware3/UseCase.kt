/*
 * An action that runs when the Completable from execute is subscribed.
 */
package app.firmware3

import io.reactivex.Completable

interface UseCase {
    fun execute(): Completable
}
