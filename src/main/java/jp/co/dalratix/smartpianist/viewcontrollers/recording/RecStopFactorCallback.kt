package jp.co.dalratix.smartpianist.viewcontrollers.recording

/**
 * 録音停止要因時コールバック
 * Callback on recording stop factor occurring
 */
internal class RecStopFactorCallback(
        private val fragment: RecordingConfirmMainFragment
) : () -> Unit
{
    // Holds the fragment strongly and resets its recording state on each call.
    override fun invoke()
    {
        fragment.onRecordingReset()
    }
}
