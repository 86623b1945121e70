/*
 * Callback that counts down its latch on every call, with or without an error; the latch must be
 * assigned first.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.parametertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * CountDownLatch を参照するコールバック
 */
class AllParameterSyncCallback : (KotlinErrorType?) -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke(error: KotlinErrorType?) {
        latch.countDown()
    }
}
