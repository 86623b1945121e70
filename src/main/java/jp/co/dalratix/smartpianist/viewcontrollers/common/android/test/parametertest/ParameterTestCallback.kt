/*
 * Callback that throws NullPointerException when called with no error or ERROR_TYPE_NONE, and
 * returns normally for any other error type.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.test.parametertest

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * エラーがない場合は NullPointerException を投げるコールバック
 */
class ParameterTestCallback : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        if (error == null || error == KotlinErrorType.ERROR_TYPE_NONE) {
            throw NullPointerException()
        }
    }
}
