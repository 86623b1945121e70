/*
 * Drives AutoFireController with a TestScheduler and two PublishSubjects for press and release. It
 * checks the repeat timing of the events and that release produces a single end event.
 */
package app.autofire

import app.autofire.AutoFireController.AutoFireType.AutoFiring
import app.autofire.AutoFireController.IncDecEvent
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test

class AutoFireControllerTest {
    private val scheduler = TestScheduler()
    private val start = PublishSubject.create<Unit>()
    private val end = PublishSubject.create<Unit>()
    private val events = AutoFireController(scheduler).autoFire(start, end).test()

    @Test
    fun holdingFiresAtOnceThenThreeSlowStepsThenFasterOnes() {
        // Within 1500 ms the press yields exactly four step-0 events: the first plus three slow
        // repeats. Within the next 100 ms a step-1 event must follow.
        start.onNext(Unit)
        scheduler.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
        events.assertValues(*Array(4) { IncDecEvent(AutoFiring, 0) })
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        assertEquals(IncDecEvent(AutoFiring, 1), events.values().last())
    }

    @Test
    fun releaseStopsFiringWithOneEndEvent() {
        start.onNext(Unit)
        scheduler.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        end.onNext(Unit)
        // Advancing 10 s after release shows that no further events follow the end event.
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)
        events.assertValues(IncDecEvent(AutoFiring, 0), IncDecEvent(AutoFiring, 0), IncDecEvent.endEvent)
        events.assertNoErrors()
    }
}
