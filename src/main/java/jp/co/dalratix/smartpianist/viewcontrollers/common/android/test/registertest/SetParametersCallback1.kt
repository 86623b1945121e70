/*
 * Counts the latch down only on a null status, so a failed set leaves the count unchanged for
 * whoever waits.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetParametersCallback1: (KotlinErrorType?) -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke(type: KotlinErrorType?) {
        if(type == null) {
            latch.countDown()
        }
    }
}
