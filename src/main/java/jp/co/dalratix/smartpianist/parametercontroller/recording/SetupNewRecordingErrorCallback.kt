/*
 * Is passed to the no-song playSong in new-recording setup, and it always hands a null error to
 * the callback.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class SetupNewRecordingErrorCallback constructor(
    private val callback: ((KotlinErrorType?) -> Unit)? // コールバック
) : () -> Unit {
    override fun invoke() {
        callback?.invoke(null)
    }
}
