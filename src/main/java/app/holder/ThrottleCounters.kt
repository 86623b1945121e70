package app.holder

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.Observable
import io.reactivex.Scheduler

fun <T> Observable<T>.countPerWindow(
    period: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
): Observable<Int> {
    // Created per subscription, so each subscription to the result keeps its own count.
    return Observable.defer<Int> {
        val count = AtomicInteger()

        doOnNext(Consumer<T> { count.incrementAndGet() })
            .debounce(period, timeUnit, scheduler)
            .map(Function<T, Int> { count.get() })
            .doOnNext(Consumer<Int> { count.addAndGet(-it) })
    }
}

/**
 * The same count for callers that hand the observable in as an argument.
 */
object ThrottleCounters {
    fun <T> countPerWindow(source: Observable<T>, period: Long, timeUnit: TimeUnit, scheduler: Scheduler): Observable<Int> =
        source.countPerWindow(period, timeUnit, scheduler)
}
