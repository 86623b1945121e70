package app.holder

import app.rx.function.d_2
import app.rx.function.i_2
import java.util.concurrent.TimeUnit
import ze.k_2
import ze.p_2

fun <T> k_2<T>.countPerWindow(
    period: Long,
    timeUnit: TimeUnit,
    scheduler: p_2,
): k_2<Int> {
    // Captured once per call, so every subscription to the result shares this count.
    var count = 0

    return e0(d_2<T> { count++ })
        .Q(period, timeUnit, scheduler)
        .x0(i_2<T, Int> { count })
        .e0(d_2<Int> { count = 0 })
}
