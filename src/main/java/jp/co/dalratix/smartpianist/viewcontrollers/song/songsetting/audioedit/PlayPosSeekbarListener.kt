/*
 * Forwards play-position slider changes to the fragment's shared seekbar handler, with sliderView
 * as the source; the manageable argument is not used.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.audioedit

import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.ParameterRangeManageable

/**
 * AudioEdit画面の再生位置を示すシークバーのリスナー
 */
internal class PlayPosSeekbarListener(private val fragment: AudioEditFragment) :
    (ParameterRangeManageable, Double) -> Unit {
    override fun invoke(manageable: ParameterRangeManageable, value: Double) {
        fragment.onSeekbarChanged(fragment.binding!!.sliderView, value)
    }
}
