/*
 * Turns each start signal into auto-fire events that speed up while held, then one end event once
 * end emits. Three fixed-rate timers from makeInterval2 run in sequence on the injected scheduler,
 * and every new start restarts them.
 */
package app.autofire

import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Scheduler

class AutoFireController(private val timerScheduler: Scheduler) {

  enum class AutoFireType {
    AutoFiring, EndOfAutoFire
  }

  data class IncDecEvent(
    val type: AutoFireType,
    val speedIndex: Long
  ) {
    companion object {
      val endEvent = IncDecEvent(AutoFireType.EndOfAutoFire, 0)
    }
  }

  // Emits events at increasing speed after each start until end fires, then a single end event.
  fun autoFire(
    start: io.reactivex.Observable<kotlin.Unit>,
    end: io.reactivex.Observable<kotlin.Unit>
  ): io.reactivex.Observable<IncDecEvent> =
    io.reactivex.Observable.concat(
      makeInterval2(500, 0).take(3),
      makeInterval2(100, 1).take(19),
      makeInterval2(30, 2)
    )
      .startWith(IncDecEvent(AutoFireType.AutoFiring, 0))
      .let { speeds ->
        io.reactivex.Observable.just(IncDecEvent.endEvent)
          .let { endOfAutoFire ->
            start.switchMap { io.reactivex.Observable.concat(speeds.takeUntil(end), endOfAutoFire) }
          }
      }

  /**
   * Each tick's count is dropped for the fixed speedIndex; the first tick comes after time ms, so
   * 500 ticks at 500, 1000, 1500.
   */
  private fun makeInterval2(time: Long, speedIndex: Long) =
    Observable.interval(time, TimeUnit.MILLISECONDS, timerScheduler)
      .map { IncDecEvent(AutoFireType.AutoFiring, speedIndex) }
}
