/*
 * Forwards a received error to an optional callback; when no callback was given, invoking it does
 * nothing.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class OnRecordingButtonTapped(
    private val callback: ((KotlinErrorType) -> Unit)?
) : (KotlinErrorType) -> Unit {
    override fun invoke(error: KotlinErrorType) {
        callback?.invoke(error)
    }
}
