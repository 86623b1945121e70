/*
 * Counts the latch down by one on every invocation of the action.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import java.util.concurrent.CountDownLatch

class SyncRegisterTestAction4: () -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke() {
        latch.countDown()
    }
}
