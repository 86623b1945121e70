package app.holder

import app.rx.function.i_2
import com.dalratix.sp_front.core.error.CoreError
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import ze.b_2
import ze.k_2
import ze.n_2
import ze.p_2

/**
 * Goes through the observable form, so both functions share one timeout mapping.
 */
fun b_2.timeoutCompletable(
    timeout: Long,
    timeUnit: TimeUnit,
    scheduler: p_2,
    errorForTimeout: CoreError
): b_2 =
    M<Any>().timeoutObservable(timeout, timeUnit, scheduler, errorForTimeout).t0()

fun <T> k_2<T>.timeoutObservable(
    timeout: Long,
    timeUnit: TimeUnit,
    scheduler: p_2,
    errorForTimeout: CoreError
): k_2<T> {
    // Only TimeoutException becomes errorForTimeout; every other error passes on unchanged.
    return d1(timeout, timeUnit, scheduler)
        .E0(i_2<Throwable, n_2<out T>> { error ->
            if (error is TimeoutException) k_2.i0<T>(errorForTimeout)
            else k_2.i0<T>(error)
        })
}
