package app.autofire

import java.util.concurrent.TimeUnit
import ze.k_2
import ze.p_2

class AutoFireController(private val timerScheduler: p_2) {

  enum class AutoFireType {
    AutoFiring, EndOfAutoFire
  }

  /**
   * speedIndex follows the intervals in autoFire: 0 at 500 ms, 1 at 100 ms, 2 at 30 ms.
   */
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
    start: ze.k_2<kotlin.Unit>,
    end: ze.k_2<kotlin.Unit>
  ): ze.k_2<IncDecEvent> =
    ze.k_2.q(
      makeInterval2(500, 0).W0(3),
      makeInterval2(100, 1).W0(19),
      makeInterval2(30, 2)
    )
      .M0(IncDecEvent(AutoFireType.AutoFiring, 0))
      .let { speeds ->
        ze.k_2.w0(IncDecEvent.endEvent)
          .let { endOfAutoFire ->
            start.U0 { ze.k_2.o(speeds.Y0(end), endOfAutoFire) }
          }
      }

  /**
   * time is in milliseconds on timerScheduler; every tick becomes an AutoFiring event with this
   * speedIndex.
   */
  private fun makeInterval2(time: Long, speedIndex: Long) =
    k_2.v0(time, TimeUnit.MILLISECONDS, timerScheduler)
      .x0 { IncDecEvent(AutoFireType.AutoFiring, speedIndex) }
}
