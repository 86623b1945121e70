/*
 * Turns a Completable's failure into normal completion by materializing its signals and dropping
 * error notifications before rebuilding the stream.
 */
package app.holder

import io.reactivex.Completable
import io.reactivex.Observable

fun Completable.swallowErrors(): Completable = toObservable<Unit>().stripErrorNotifications().ignoreElements()

// Error notifications are dropped, so the stream completes instead of failing.
fun <T> Observable<T>.stripErrorNotifications() =
    materialize()
        .filter(NoErrorNotificationFilter)
        .dematerialize { it }

object MaterializeUtils {
    fun swallowErrors(completable: Completable): Completable = completable.swallowErrors()

    /**
     * Gives the same result as swallowErrors.
     */
    fun materialize(completable: Completable): Completable = completable.swallowErrors()
}
