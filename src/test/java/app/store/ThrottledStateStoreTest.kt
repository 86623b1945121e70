/*
 * Checks the two outputs of ThrottledStateStore. states() passes on the initial state and then
 * every dispatched update. stream is throttled on the injected scheduler, so the TestScheduler
 * decides when it emits.
 */
package app.store

import app.state.AppState
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.TimeUnit

class ThrottledStateStoreTest {
    @Test
    fun dispatchedUpdatesReachObserversInOrder() {
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
        val seen = mutableListOf<Boolean>()
        store.states().subscribe { seen += it.communicating }

        store.dispatchUpdate { it.communicating = true }.blockingAwait()
        store.dispatchUpdate { it.communicating = false }.blockingAwait()

        // The leading false is the initial AppState, given on subscription, followed by one entry
        // for each dispatchUpdate.
        assertEquals(listOf(false, true, false), seen)
        assertEquals(false, store.state().communicating)
    }

    @Test
    fun screensGetTheLatestStateOfABurst() {
        val scheduler = TestScheduler()
        val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = scheduler)
        val seen = mutableListOf<Boolean>()
        store.stream.subscribe { seen += it.communicating }

        store.dispatchUpdate { it.communicating = true }.blockingAwait()
        store.dispatchUpdate { it.communicating = false }.blockingAwait()
        store.dispatchUpdate { it.communicating = true }.blockingAwait()
        // After 100 ms of virtual time the list holds only the initial false and one true, so the
        // burst of three updates reached stream as its latest state alone.
        scheduler.advanceTimeBy(100, TimeUnit.MILLISECONDS)

        assertEquals(listOf(false, true), seen)
    }
}
