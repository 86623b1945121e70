/*
 * Reports the outcome of the recommended-style analysis. Only Success gives success; Unanalyzed,
 * cancel, null and every other result all give otherErr, so a cancel is not told apart here.
 * Nothing is saved and no song id is set.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.content.Intent

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

class StartAnalyzeRecommendedStyleCompletion(private val _completion: (ScoreCreatorResCode) -> kotlin.Unit) : AudioDataControl_AndroidWrapper.CompletionInterface {
    override fun onCompletion(error: AudioDataControlError?) {
        when(error) {
            AudioDataControlError.AudioDataControlError_Success -> {
                _completion(ScoreCreatorResCode.success)
            }
            AudioDataControlError.AudioDataControlError_Unanalyzed -> {
                _completion(ScoreCreatorResCode.otherErr)
            }
            else -> {
                _completion(ScoreCreatorResCode.otherErr)
            }
        }
    }

    /**
     * Uses the shared action name with the style key, so receivers can tell style progress from
     * chord progress.
     */
    override fun onProgress(progress: Float) {
        val intent = Intent("AudioDataControlUpdateAudioAnalyzeProgress")
        intent.putExtra("IntentExtraStyleProgress", progress)
        NotificationCenter.shared.sendIntent(intent)
    }
}
