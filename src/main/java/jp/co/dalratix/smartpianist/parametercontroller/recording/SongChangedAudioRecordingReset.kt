package jp.co.dalratix.smartpianist.parametercontroller.recording

import jp.co.dalratix.smartpianistcore.KotlinErrorType

/**
 * Resets recording status once the audio song has stopped after a song change, and executes
 * onComplete.
 */
internal class SongChangedAudioRecordingReset(private val onComplete: (() -> Unit)?, private val s: RecordingControlSelectorInternal) : (KotlinErrorType?) -> Unit {

    override fun invoke(error: KotlinErrorType?) {
        // onComplete runs while the flag is still true; it is cleared afterwards.
        onComplete?.invoke()
        s.setRecordingActive(false)
    }
}
