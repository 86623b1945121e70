package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Forwards the result to the error callback and resets recording status.
 */
internal class StyleRhythmStopErrorHandler(private val onError: ((KotlinErrorType?) -> Unit)?, private val s: RecordingControlSelectorInternal) : (KotlinErrorType?) -> Unit {

    override fun invoke(p1: KotlinErrorType?) {
        // The callback sees p1, null or not, before the active flag is cleared.
        onError?.invoke(p1)
        s.setRecordingActive(false)
    }
}
