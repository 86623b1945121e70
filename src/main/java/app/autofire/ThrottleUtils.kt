package app.autofire

import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

// Drops upstream items while the previous inner source is still running.
fun <T> Observable<T>.flatMapDropping(
  source: (T) -> Observable<*>
) =
  toFlowable(BackpressureStrategy.DROP)
    .flatMap(
      object : io.reactivex.functions.Function<T, org.reactivestreams.Publisher<*>> {
        override fun apply(it: T & Any): org.reactivestreams.Publisher<*> =
          source(it).toFlowable(BackpressureStrategy.MISSING)
      },
      1
    )
    .toObservable()

/**
 * Defaults to a 100 ms window; shouldEmitMostRecentItem picks throttleLatest when true, otherwise throttleFirst, both
 * with io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
 */
fun <T> Observable<T>.throttle(
  time: Long = 100,
  unit: TimeUnit = TimeUnit.MILLISECONDS,
  shouldEmitMostRecentItem: Boolean = true
) =
  if (shouldEmitMostRecentItem) {
    throttleLatest(time, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true)
  } else {
    throttleFirst(time, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
  }

object ThrottleUtils {
  fun <T> flatMapDropping(upstream: Observable<T>, source: (T) -> Observable<*>) =
    upstream.flatMapDropping(source)

  fun <T> throttle(
    upstream: Observable<T>,
    time: Long = 100,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    shouldEmitMostRecentItem: Boolean = true
  ) = upstream.throttle(time, unit, shouldEmitMostRecentItem)

  fun <T> throttleLatest(
    upstream: Observable<T>,
    time: Long = 100,
    unit: TimeUnit = TimeUnit.MILLISECONDS,
    emitLast: Boolean = true
  ) = upstream.throttle(time, unit, emitLast)
}

/**
 * The same throttling under the other names the action handlers use.
 */
fun <T> Observable<T>.sample() = throttle()

fun <T> Observable<T>.sampleThrottler() = throttle()

fun <T> Observable<T>.throttleSeek() = throttle()

fun <T> Observable<T>.throttleAction(emitLast: Boolean = true) = throttle(shouldEmitMostRecentItem = emitLast)

/**
 * Runs [transform] on each item in turn, one inner stream after another.
 */
fun <T> Observable<T>.mapToObservable(transform: (T) -> Observable<*>): Observable<*> = concatMap { transform(it) }

object ObservableMappers {
  fun <T> mapToObservable(upstream: Observable<T>, transform: (T) -> Observable<*>): Observable<*> =
    upstream.mapToObservable(transform)
}

/**
 * The throttle in the call form the mixer's routes use: the source as the argument.
 */
fun <T> throttle(upstream: Observable<T>): Observable<T> = upstream.throttle()
