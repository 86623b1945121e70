/*
 * Counts the latch down once per call, whatever status comes back, so a waiting thread always
 * resumes.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.registertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class CheckAllParameterSyncCallback: (KotlinErrorType?) -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke(status: KotlinErrorType?) {
        latch.countDown()
    }
}
