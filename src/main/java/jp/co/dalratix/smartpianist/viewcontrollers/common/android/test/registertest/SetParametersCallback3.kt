/*
 * Counts the latch down on every call, ignoring the status, so a failure still releases the
 * waiting thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetParametersCallback3: (KotlinErrorType?) -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke(status: KotlinErrorType?) {
        latch.countDown()
    }
}
