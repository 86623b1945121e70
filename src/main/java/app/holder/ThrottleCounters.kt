package app.holder

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Scheduler

fun <T> Observable<T>.countPerWindow(
    period: Long,
    timeUnit: TimeUnit,
    scheduler: Scheduler,
): Observable<Int> {
    // Captured once per call, so every subscription to the result shares this count.
    var count = 0

    return doOnNext(Consumer<T> { count++ })
        .debounce(period, timeUnit, scheduler)
        .map(Function<T, Int> { count })
        .doOnNext(Consumer<Int> { count = 0 })
}

/**
 * The same count for callers that hand the observable in as an argument.
 */
object ThrottleCounters {
    fun <T> countPerWindow(source: Observable<T>, period: Long, timeUnit: TimeUnit, scheduler: Scheduler): Observable<Int> =
        source.countPerWindow(period, timeUnit, scheduler)
}
