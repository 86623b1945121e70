/*
 * Starts a send and its awaited reply together under one timeout and queues the combined stream
 * through the given ObservableBravaLor. It yields the reply, or an error from the send or from the
 * timeout.
 */
package app.bravalor

import app.holder.ValueHolder as NullableWrapper
import app.holder.flatMapNonNull
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class TimeoutSendReceive(
    private val bravaLor: ObservableBravaLor,
) : Timeout {

    override fun <T : Any> sendReceiveWithTimeout(
        send: Completable,
        receive: Single<T>,
        timeoutAmount: Long,
        timeoutTimeUnit: TimeUnit,
        timeoutError: CoreError,
        timeoutScheduler: Scheduler,
    ): Single<T> {
        // materialize turns the send's completion or error into an item that combineLatest can
        // pair with the reply.
        val sendEvent = send.toObservable<Unit>().materialize()
        // Example: the reply stream starts with a null wrapper. When the send completes,
        // combineLatest emits that null wrapper. When reply V arrives, it is paired with the
        // send's completion and yields a wrapper of V. singleOrError fails unless exactly one item
        // is left.
        return bravaLor.applyBravaLor(
            Observable.combineLatest(
                receive.toObservable().map(NullableWrapperMapper).startWith(NullableWrapper(null)),
                sendEvent,
                ReceivedSendCombiner,
            )
                .flatMapNonNull()
                .timeout(
                    timeoutAmount,
                    timeoutTimeUnit,
                    timeoutScheduler,
                )
                .onErrorResumeNext(TimeoutErrorMapper(timeoutError))
        ).singleOrError().map { @Suppress("UNCHECKED_CAST") (it as T) }
    }
}
