/*
 * Completion handler for converting audio to wave. On failure it retries the conversion at once,
 * or stores it for later if no activity is available. On success it points playback and the edit
 * manager at the converted file and starts waveform analysis.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.scorecreator.chord.androidspecific.AudioDataControlError
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore

internal class ConvertToWaveAction(
    private val fragment: AudioEditFragment,
    private val wave: AudioEditFragment.TryConvertToWave
) : (String, AudioDataControlError?) -> Unit {
    override fun invoke(name: String, error: AudioDataControlError?) {
        // A null error counts as success, as does the explicit success value.
        if (error != null && error != AudioDataControlError.AudioDataControlError_Success) {
            // 変換失敗時: Activityが有効なら再試行し、無効なら後で再試行するため保持する
            if (ActivityStore.isActivityAvailable) {
                wave.exec()
            } else {
                fragment.convertTask = wave
            }
            return
        }

        // 再生用のパスを書き換え
        fragment.audioFilePath = wave.resourceAudioPath

        // AudioEditManagerに新しいパスを再設定
        val audioEditManager = fragment.audioEditManager!!
        // The edit manager needs the path before analysis starts, so this step comes first.
        audioEditManager.setFilePath(fragment.audioFilePath)

        // 変換したデータを解析にかける
        fragment.startWaveformAnalysis()

        fragment.isProcessing = true
        // Clearing convertTask marks that no retry is pending.
        fragment.convertTask = null
    }
}
