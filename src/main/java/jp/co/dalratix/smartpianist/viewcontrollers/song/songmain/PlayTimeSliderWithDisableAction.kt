/*
 * Puts the play time slider into an empty state. It sets value 0 with a SONG_POSITION range of 0
 * to 0, resets the song position to 0, posts a total time label update with null, and then
 * refreshes the player objects.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 *  プレイタイムスライダー無効化アクション
 */
class PlayTimeSliderWithDisableAction(fragment: SongMainPlayControlFragment) : () -> Unit {
    /**
     *  fragment
     */
    private val fragment = fragment

    override fun invoke() {
        val mine = this.fragment
        mine.setupSlider(
                0.0,
                IntegerParamInfo(Pid.SONG_POSITION, 0, 0, 0)
        )
        mine.songPosition = 0
        // Only the label update is posted to the UI thread; the other steps run on the caller's
        // thread.
        CommonUtility.runOnUiThread {
            updateTotalPlayTimeLabel(mine, null)
        }
        mine.updatePlayerObjects()
    }
}
