package app.holder

import io.reactivex.Completable
import ze.b_2
import ze.k_2

/**
 * Errors from this completable end it normally instead of failing.
 */
fun b_2.swallowErrors(): b_2 = M<Unit>().stripErrorNotifications().t0()

// Error notifications are dropped, so the stream completes instead of failing.
fun <T> k_2<T>.stripErrorNotifications() =
    y0()
        .j0(NoErrorNotificationFilter)
        .U { it }

object MaterializeUtils {
    fun swallowErrors(completable: Completable): Completable = completable.swallowErrors()

    fun materialize(completable: Completable): Completable = completable.swallowErrors()
}
