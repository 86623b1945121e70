package app.autofire

import java.util.concurrent.TimeUnit
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable

// Drops upstream items while the previous inner source is still running.
fun <T> Observable<T>.flatMapDropping(
  source: (T) -> Observable<*>
) =
  g1(BackpressureStrategy.DROP)
    .h(
      object : io.reactivex.functions.Function<T, ri.a_2<*>> {
        override fun apply(it: T): ri.a_2<*> =
          source(it).g1(BackpressureStrategy.MISSING)
      },
      1
    )
    .u()

/**
 * Defaults to a 100 ms window; shouldEmitMostRecentItem picks c1 when true, otherwise a1, both
 * with io.reactivex.android.schedulers.AndroidSchedulers.mainThread().
 */
fun <T> Observable<T>.throttle(
  time: Long = 100,
  unit: TimeUnit = TimeUnit.MILLISECONDS,
  shouldEmitMostRecentItem: Boolean = true
) =
  if (shouldEmitMostRecentItem) {
    c1(time, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), true)
  } else {
    a1(time, unit, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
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
