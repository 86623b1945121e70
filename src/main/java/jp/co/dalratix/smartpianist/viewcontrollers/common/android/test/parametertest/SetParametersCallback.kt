/*
 * Callback that counts down its latch only for a null error; any non-null error, including
 * ERROR_TYPE_NONE, leaves the count unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.parametertest

import java.util.concurrent.CountDownLatch

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * CountDownLatch を参照するコールバック
 */
class SetParametersCallback : (KotlinErrorType?) -> Unit {
    lateinit var latch: CountDownLatch
    override fun invoke(error: KotlinErrorType?) {
        if (error == null) {
            // 例外がない場合のみカウントダウン
            latch.countDown()
        }
    }
}
