/*
 * Counts the latch down once per call; the status is ignored, so errors release waiters the same
 * as success.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetParametersCallback4: (KotlinErrorType?) -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke(type: KotlinErrorType?) {
        latch.countDown()
    }
}
