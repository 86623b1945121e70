/*
 * Sets up the play time slider for an audio song from the audio manager. The current play position
 * becomes the slider value, and the length from getPlaySongLengthJNI becomes the maximum of a
 * SONG_POSITION range starting at 0. The same length is posted to the UI thread for the total time
 * label before the player objects are refreshed.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain

import jp.co.dalratix.smartpianist.media.audiomanager.androidspecific.AudioManagerWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 *  オーディオソング用プレイタイムスライダーセットアップアクション
 */
class SetupPlayTimeSliderWithAudioSongAction(fragment: SongMainPlayControlFragment) : () -> Unit {
    /**
     *  fragment
     */
    private val fragment = fragment

    override fun invoke() {
        val mine = this.fragment
        // For example, a position of 30 and a length of 240 place the slider at 30 within 0 to
        // 240.
        val position = AudioManagerWrapper.songPlayPosition
        val max = AudioManagerWrapper.shared.getPlaySongLengthJNI()
        mine.setupSlider (
                position.toDouble(),
                IntegerParamInfo(Pid.SONG_POSITION, 0, max, 0)
        )
        CommonUtility.runOnUiThread {
            updateTotalPlayTimeLabel(mine, max)
        }
        mine.updatePlayerObjects()
    }
}
