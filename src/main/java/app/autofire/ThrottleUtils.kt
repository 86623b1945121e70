package app.autofire

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import ze.a_2
import ze.k_2

// Drops upstream items while the previous inner source is still running.
fun <T> k_2<T>.flatMapDropping(
  source: (T) -> k_2<*>
) =
  g1(a_2.DROP)
    .h(
      object : cf.i_2<T, ri.a_2<*>> {
        override fun apply(it: T): ri.a_2<*> =
          source(it).g1(a_2.MISSING)
      },
      1
    )
    .u()

/**
 * Defaults to a 100 ms window; shouldEmitMostRecentItem picks c1 when true, otherwise a1, both
 * with ye.b_2.e().
 */
fun <T> k_2<T>.throttle(
  time: Long = 100,
  unit: TimeUnit = TimeUnit.MILLISECONDS,
  shouldEmitMostRecentItem: Boolean = true
) =
  if (shouldEmitMostRecentItem) {
    c1(time, unit, ye.b_2.e(), true)
  } else {
    a1(time, unit, ye.b_2.e())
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
