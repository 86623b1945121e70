package app.audio3

import io.reactivex.Completable
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The analysis queue runs the queued processes one after another; one that fails reports its
 * error to its caller and the queue goes on.
 */
class SkipCoordinatorTest {
    @Test
    fun aFailedProcessReportsItsErrorAndTheNextOneStillRuns() {
        val queue = SkipCoordinator()
        val error = IllegalStateException("analysis failed")

        queue.applyFlag(Completable.error(error), true).test().assertError(error)

        var ran = false
        queue.applyFlag(Completable.fromAction { ran = true }, true).test().assertComplete()
        assertTrue(ran)
    }
}
