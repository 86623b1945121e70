/*
 * Declares one abstract timed send-and-receive plus two default methods, sendAndReceive and
 * withTimeout. Both defaults pass every argument to it unchanged, so an implementer supplies only
 * sendReceiveWithTimeout.
 */
package app.bravalor

import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

/**
 * Sends and waits for the reply as one queued sequence that fails with timeoutError when no reply
 * comes in time.
 */
interface Timeout {
    /**
     * The caller passes in timeoutScheduler to choose which scheduler measures the timeout.
     */
    fun <T : Any> sendReceiveWithTimeout(
        send: Completable,
        receive: Single<T>,
        timeoutAmount: Long,
        timeoutTimeUnit: TimeUnit,
        timeoutError: CoreError,
        timeoutScheduler: Scheduler,
    ): Single<T>

    fun <T : Any> sendAndReceive(
        send: Completable,
        receive: Single<T>,
        timeoutAmount: Long,
        timeoutTimeUnit: TimeUnit,
        timeoutError: CoreError,
        timeoutScheduler: Scheduler,
    ): Single<T> =
        sendReceiveWithTimeout(send, receive, timeoutAmount, timeoutTimeUnit, timeoutError, timeoutScheduler)

    /**
     * This forwards the same way as sendAndReceive: timeoutMillis goes in as the amount and
     * timeoutUnit as its unit.
     */
    fun <T : Any> withTimeout(
        upstream: Completable,
        sequence: Single<T>,
        timeoutMillis: Long,
        timeoutUnit: TimeUnit,
        timeoutError: CoreError,
        scheduler: Scheduler,
    ): Single<T> =
        sendReceiveWithTimeout(upstream, sequence, timeoutMillis, timeoutUnit, timeoutError, scheduler)
}
