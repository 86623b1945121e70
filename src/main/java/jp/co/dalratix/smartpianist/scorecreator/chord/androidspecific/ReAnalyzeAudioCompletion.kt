/*
 * Handles the end of a re-analysis of one song. On Success it makes that song current, calls the
 * wrapper's restoreJaldeToForReanalyze, then saves the song's file and passes the save result to
 * the callback. Cancel maps to cancelled, full storage to fileWriteErr, and any other result, null
 * included, to otherErr.
 */
package jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific

import android.content.Intent

import jp.co.dalratix.smartpianist.scorecreator.scorecreatemanager.ScoreCreatorResCode
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.NotificationCenter

class ReAnalyzeAudioCompletion(private val _songId: String, private val _completion: (ScoreCreatorResCode) -> kotlin.Unit) : AudioDataControl_AndroidWrapper.CompletionInterface {
    override fun onCompletion(error: AudioDataControlError?) {
        if (error === AudioDataControlError.AudioDataControlError_Success) {
            AudioDataControl.currentSongId = _songId
            AudioDataControl.wrapper.restoreJaldeToForReanalyze()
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
        // Runs after the callback on every path, so the wrapper's backup is cleared whether the
        // re-analysis succeeded or not.
        AudioDataControl.wrapper.clearBackupJaldeToForReanalyze()
    }

    /**
     * Sends progress as a broadcast intent under the chord progress key, using the same action
     * name as the other analysis handlers.
     */
    override fun onProgress(progress: Float) {
        val intent = Intent("AudioDataControlUpdateAudioAnalyzeProgress")
        intent.putExtra("IntentExtraChordProgress", progress)
        NotificationCenter.shared.sendIntent(intent)
    }
}
