/*
 * Maps the section analysis result to a ScoreCreatorResCode and hands it to the callback once,
 * without saving anything or changing song state. Progress goes out as a broadcast intent under
 * the shared analysis action, keyed as section progress.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.content.Intent

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

/**
 * Only Success reports success; every other result, null included,
 * is reported as a non-success code.
 */
class StartAnalyzeSectionsCompletion(private val _completion: (ScoreCreatorResCode) -> kotlin.Unit) : AudioDataControl_AndroidWrapper.CompletionInterface {
    /**
     * The initial success is always overwritten, since every branch assigns result. Cancel alone
     * maps to cancelled, while Unanalyzed and everything else give otherErr.
     */
    override fun onCompletion(error: AudioDataControlError?) {
        var result = ScoreCreatorResCode.success
        when(error) {
            AudioDataControlError.AudioDataControlError_Success -> {
                result = ScoreCreatorResCode.success
            }
            AudioDataControlError.AudioDataControlError_AnalyzeCancel -> {
                result = ScoreCreatorResCode.cancelled
            }
            AudioDataControlError.AudioDataControlError_Unanalyzed -> {
                result = ScoreCreatorResCode.otherErr
            }
            else -> {
                result = ScoreCreatorResCode.otherErr
            }
        }
        _completion(result)
    }

    override fun onProgress(progress: Float) {
        val intent = Intent("AudioDataControlUpdateAudioAnalyzeProgress")
        intent.putExtra("IntentExtraSectionProgress", progress)
        NotificationCenter.shared.sendIntent(intent)
    }
}
