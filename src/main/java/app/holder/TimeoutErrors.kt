/*
 * Adds a timeout to a stream and reports a timeout as the caller's CoreError instead of a
 * TimeoutException. The Completable form goes through the Observable form.
 */
package app.holder

import io.reactivex.functions.Function
import com.dalratix.sp_front.core.error.CoreError
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler

fun Completable.timeoutCompletable(
    timeout: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
    errorForTimeout: CoreError
): Completable =
    toObservable<Any>().timeoutObservable(timeout, timeUnit, scheduler, errorForTimeout).ignoreElements()

fun <T> Observable<T>.timeoutObservable(
    timeout: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
    errorForTimeout: CoreError
): Observable<T> {
    // Only a TimeoutException is replaced, and any other upstream error passes through unchanged.
    // The timer restarts after each item.
    return timeout(timeout, timeUnit, scheduler)
        .onErrorResumeNext(Function<Throwable, ObservableSource<out T>> { error ->
            if (error is TimeoutException) Observable.error<T>(errorForTimeout)
            else Observable.error<T>(error)
        })
}
