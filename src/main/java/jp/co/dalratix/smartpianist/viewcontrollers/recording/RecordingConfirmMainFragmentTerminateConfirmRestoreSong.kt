/*
 * Turns an optional restore handler into a no-argument callback that always passes a null error.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

class RecordingConfirmMainFragmentTerminateConfirmRestoreSong(
    private val onRestoreSong: ((KotlinErrorType?) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onRestoreSong?.invoke(null)
    }
}
