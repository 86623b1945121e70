package app.bravalor

import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import jp.co.dalratix.smartpianistcore.android.NullableWrapper
import java.util.concurrent.TimeUnit

/**
 * Sends and waits for the reply as one queued sequence that fails with timeoutError when no reply
 * comes in time.
 */
interface Timeout {
    fun sendReceiveWithTimeout(
        send: Completable,
        receive: Single<Any>,
        timeoutAmount: Long,
        timeoutTimeUnit: TimeUnit,
        timeoutError: CoreError,
        timeoutScheduler: Scheduler,
    ): Single<NullableWrapper<Any?>>

    fun sendAndReceive(
        send: Completable,
        receive: Single<Any>,
        timeoutAmount: Long,
        timeoutTimeUnit: TimeUnit,
        timeoutError: CoreError,
        timeoutScheduler: Scheduler,
    ): Single<NullableWrapper<Any?>> =
        sendReceiveWithTimeout(send, receive, timeoutAmount, timeoutTimeUnit, timeoutError, timeoutScheduler)

    fun withTimeout(
        upstream: Completable,
        sequence: Single<Any>,
        timeoutMillis: Long,
        timeoutUnit: TimeUnit,
        timeoutError: CoreError,
        scheduler: Scheduler,
    ): Single<NullableWrapper<Any?>> =
        sendReceiveWithTimeout(upstream, sequence, timeoutMillis, timeoutUnit, timeoutError, scheduler)
}
