/*
 * Forwards the error, or null on success, unchanged to the optional callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupNewRecordingAndPartSettingHandler constructor(
    private val callback: ((KotlinErrorType?) -> Unit)? // コールバック
) : (KotlinErrorType?) -> Unit {
    override fun invoke(errorCode: KotlinErrorType?) {
        callback?.invoke(errorCode)
    }
}
