/*
 * Receives the result of the automatic audio recording start and passes it on to
 * RecordingStatusAutoChangeAction.handleAutoChangeResult.
 */
package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class AutoChangeResultCallback1(
        private val onComplete: ((KotlinErrorType?) -> Unit)?,
        private val selector: RecordingControlSelectorInternal,
        private val otherSelector: RecordingControlSelectorInternal,
): (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // The handler updates otherSelector, which here is the weakly held selector that began the
        // start.
        RecordingStatusAutoChangeAction.handleAutoChangeResult(selector, otherSelector, error, onComplete)
    }
}
