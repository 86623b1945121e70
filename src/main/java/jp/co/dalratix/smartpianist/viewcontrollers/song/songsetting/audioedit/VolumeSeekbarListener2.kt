/*
 * Like VolumeSeekbarListener1, sends volume slider changes to the fragment's seekbar handler with
 * volumeSlider as the source; the manageable argument goes unused.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable

/**
 * AudioEdit画面の音量調整用シークバーのリスナー
 */
internal class VolumeSeekbarListener2(private val fragment: AudioEditFragment) :
    (ParameterRangeManageable, Double) -> Unit {
    override fun invoke(manageable: ParameterRangeManageable, value: Double) {
        fragment.onSeekbarChanged(fragment.binding!!.volumeSlider, value)
    }
}
