/*
 * Checks that an exception thrown inside a SerialStore update block is reported as an error on the
 * returned Completable, and that later updates still run; the state bank's save does nothing.
 */
package jp.co.dalratix.smartpianistcore.protocols.data.store

import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialStoreTest {
    @Test
    fun aFailedUpdateIsReportedAndTheNextUpdateStillRuns() {
        val store = SerialStore(object : StateBank<Int> {
            override fun save(state: Int) {}
        }, 0)

        val failed = store.update { throw IllegalStateException("refused") }.test()
        // awaitTerminalEvent returns false on timeout, so a hanging update fails the test instead
        // of blocking it.
        assertTrue(failed.awaitTerminalEvent(2, TimeUnit.SECONDS))
        failed.assertError(IllegalStateException::class.java)

        // The lock is free again: a later update completes and its state is current.
        assertTrue(store.update { it + 1 }.blockingAwait(2, TimeUnit.SECONDS))
        // 0 from the constructor plus one gives 1, which also shows the failed update left the
        // state unchanged.
        assertEquals(1, store.current)
    }
}
