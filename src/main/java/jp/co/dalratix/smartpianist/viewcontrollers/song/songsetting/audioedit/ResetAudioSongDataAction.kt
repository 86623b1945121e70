/*
 * Finishes loading new audio song data: it starts waveform analysis, then dismisses the progress
 * indicator after a short (0.5) delay, and finally releases the interaction lock.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ProgressManager

internal class ResetAudioSongDataAction(private val fragment: AudioEditFragment) : () -> Unit {
    override fun invoke() {
        // 新しい曲を解析にかける。
        fragment.startWaveformAnalysis()

        // ActivityIndicatorを消す。少しディレイを設ける。
        ProgressManager.shared.dismissDelay(0.5)

        // 操作のロック解除
        InteractionLockManager.shared.unlock()
    }
}
