/*
 * Checks that ErrorEnhancer records a failing Completable's error in the store's errors set. A
 * CoreError is stored as itself and the stream completes; any other error is stored as NoCoreError
 * and still reaches the subscriber.
 */
package com.dalratix.sp_front.core.error

import app.logging.Logger
import app.state.AppState
import app.store.AppStore
import app.store.ThrottledStateStore
import io.reactivex.Completable
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class ErrorEnhancerTest {
    /**
     * The store's throttle runs on a TestScheduler that the tests never advance, so no real-time
     * timing is involved.
     */
    private val store: AppStore = ThrottledStateStore(AppState(), throttleScheduler = TestScheduler())
    private val enhancer = ErrorEnhancer(store, Logger.getLogger())

    @Test
    fun aCoreErrorIsRecordedAndSwallowed() {
        enhancer.enhance(Completable.error(CoreError.SongModeChanging)).test().assertComplete()

        assertEquals(setOf<CoreError>(CoreError.SongModeChanging), store.state().errors)
    }

    @Test
    fun anyOtherErrorIsRecordedAsNoCoreErrorAndPassedOn() {
        val error = IOException("disk")

        enhancer.enhance(Completable.error(error)).test().assertError(error)

        assertEquals(setOf<CoreError>(CoreError.NoCoreError), store.state().errors)
    }
}
