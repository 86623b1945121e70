package app.bravalor

import app.bravalor.NullableWrapper
import app.holder.flatMapNonNull
import com.dalratix.sp_front.core.error.CoreError
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

class TimeoutSendReceive(
    private val bravaLor: ObservableBravaLor,
) : Timeout {

    override fun sendReceiveWithTimeout(
        send: Completable,
        receive: Single<Any>,
        timeoutAmount: Long,
        timeoutTimeUnit: TimeUnit,
        timeoutError: CoreError,
        timeoutScheduler: Scheduler,
    ): Single<NullableWrapper<Any?>> {
        // materialize turns send's completion or error into an item that combineLatest can pair
        // with the receive side.
        val sendEvent = send.toObservable<Unit>().materialize()
        // The timeout clock starts only when the queue subscribes, so time spent waiting behind
        // earlier sequences does not count.
        return bravaLor.applyBravaLor(
            Observable.combineLatest(
                receive.toObservable().map(NullableWrapperMapper).startWithItem(NullableWrapper(null)),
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
        ).singleOrError()
    }
}
