/*
 * Turns the wrapper's result for an analysis run on one song into a ScoreCreatorResCode for the
 * caller's callback. On Success the song becomes current and the callback gets the result of
 * saving its analysis file. Otherwise cancel maps to cancelled, full storage to fileWriteErr, and
 * anything else, null included, to otherErr. Unlike the re-analysis handler, it touches no backup
 * data in the wrapper.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.content.Intent

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

class StartAnalyzeAudioCompletion(private val _songId: String,
                                  private val _completion: (ScoreCreatorResCode) -> kotlin.Unit) : AudioDataControl_AndroidWrapper.CompletionInterface {
    override fun onCompletion(error: AudioDataControlError?) {
        if (error === AudioDataControlError.AudioDataControlError_Success) {
            // Must come before saving, because saveJaldeToFile writes the file for
            // currentSongId.
            AudioDataControl.currentSongId = _songId
            _completion(AudioDataControl.saveJaldeToFile())
        }
        else if (error === AudioDataControlError.AudioDataControlError_AnalyzeCancel) {
            _completion(ScoreCreatorResCode.cancelled)
        }
        else if (error === AudioDataControlError.AudioDataControlError_AnalyzeFailFromFullStorage) {
            _completion(ScoreCreatorResCode.fileWriteErr)
        }
        else {
            _completion(ScoreCreatorResCode.otherErr)
        }
    }

    /**
     * Sends each progress value as an intent under the chord progress key, so receivers treat it
     * like re-analysis progress.
     */
    override fun onProgress(progress: Float) {
        val intent = Intent("AudioDataControlUpdateAudioAnalyzeProgress")
        intent.putExtra("IntentExtraChordProgress", progress)
        NotificationCenter.shared.sendIntent(intent)
    }
}
