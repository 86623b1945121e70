/*
 * Turns an optional error handler into a non-null callback that passes the error on, or does
 * nothing without a handler.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingConfirmMainFragmentTerminateConfirmPreviewPlayStop(
    private val onPreviewPlayStop: ((KotlinErrorType) -> Unit)?
) : (KotlinErrorType) -> Unit {
    override fun invoke(error: KotlinErrorType) {
        onPreviewPlayStop?.invoke(error)
    }
}
