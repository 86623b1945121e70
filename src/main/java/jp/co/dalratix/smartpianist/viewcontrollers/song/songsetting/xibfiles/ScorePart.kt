/*
 * Names the two hands of a score part and maps each one to its channel-set parameter id, its part
 * parameter id and a localized label.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.xibfiles

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.Pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

enum class ScorePart {
    left, right;

    companion object {
    }

    // The left part is set on track 2, the right part on track 1.
    fun getChannelSetPid() = when (this) {
        left -> Pid.SONG_SCORE_CHANNEL_SET_TR2
        right -> Pid.SONG_SCORE_CHANNEL_SET_TR1
    }

    fun getPartPid() = when (this) {
        left -> Pid.SONG_SCORE_PART_LEFT
        right -> Pid.SONG_SCORE_PART_RIGHT
    }

    /**
     * Looks the label up through Localize on each call instead of caching it.
     */
    fun getLabel() = when (this) {
        right -> Localize.getMessage(R.string.song_menu_score_right)
        left -> Localize.getMessage(R.string.song_menu_score_left)
    }
}
