/*
 * Wraps an optional no-argument callback so that it runs whatever error value is reported.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

// Invokes the callback, ignoring the error
class CloseStandbyInvokeCallback(
    private val callback: (() -> Unit)?,
) : (KotlinErrorType?) -> Unit {

    override fun invoke(error: KotlinErrorType?) {
        // Skipped when null.
        callback?.invoke()
    }
}
