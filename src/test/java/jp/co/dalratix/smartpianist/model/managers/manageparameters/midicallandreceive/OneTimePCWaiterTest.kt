/*
 * Checks that OneTimePCWaiter, given a change receiver and a one-shot timer, calls its completion
 * once, with true and the collected values, after every listed pid has been posted. The fake
 * receiver keeps one handler per pid and passes changes on only while it is listening. The fake
 * timer never fires, so the completion can only come from the arrivals.
 */
package jp.co.dalratix.smartpianist.model.managers.manageparameters.midicallandreceive

import io.reactivex.Observable
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/**
 * A wait for several parameters completes with true once every one of them has been received.
 */
class OneTimePCWaiterTest {

    /** Hands changes to the registered handlers until the notification is unregistered. */
    private class Receiver : ParameterChangeReceivable {
        /**
         * One handler per pid; registering again for the same pid replaces the earlier handler.
         */
        private val handlers = mutableMapOf<Pid, (Pid, Any?) -> Unit>()
        private var listening = true
        /**
         * After this call, post drops every change, so a waiter that unregisters when it completes
         * hears nothing more.
         */
        override fun unregisterNotification() { listening = false }
        override fun observe(pid: Pid): Observable<Any> = Observable.never()
        override fun registerHandler(pid: Pid, callback: (Pid, Any?) -> Unit) { handlers[pid] = callback }
        fun post(pid: Pid, value: Any?) { if (listening) handlers[pid]?.invoke(pid, value) }
    }

    @Test
    fun aWaitForTwoParametersCompletesWhenBothArrive() {
        val receiver = Receiver()
        val results = mutableListOf<Pair<Boolean, Map<Pid, Any?>>>()
        val waiter = OneTimePCWaiter(receiver, object : OneShotTimerProtocol {
            // The handler is never run, so the timeout path is not taken.
            override fun scheduleOnce(timeoutInSeconds: Double, handler: () -> Unit) {}
        })

        waiter.waitForParameters(listOf(Pid.MASTER_TUNE, Pid.STYLE_SELECT), 1.0) { received, values ->
            results.add(received to values.toMap())
        }
        receiver.post(Pid.MASTER_TUNE, 440)
        receiver.post(Pid.STYLE_SELECT, 3)

        // A single entry means the completion ran once, after the second post and not after the
        // first.
        assertEquals(listOf(true to mapOf(Pid.MASTER_TUNE to 440, Pid.STYLE_SELECT to 3)), results)
        assertNotNull(waiter)
    }
}
