/*
 * Refreshes the recording-time label from the song player status, picking the label by fragment
 * type. One status shows a track number, another shows a formatted time, and any other status
 * clears the text.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import jp.co.dalratix.smartpianist.parametercontroller.song.SongSetupWrapper
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import java.lang.ref.WeakReference

internal class CommonMenuFragmentUpdatePlayTime1(
    private val weakFragment: WeakReference<CommonMenuFragment>,
    private val owner: CommonMenuFragment,
    private val time: Int
) : Function0<Unit> {
    override fun invoke() {
        val fragment = weakFragment.get() ?: return
        var tv = if (fragment.isType1()) owner.binding.recTimeLabelType1 else owner.binding.recTimeLabelType2
        when (SongUtility.getSongPlayerStatus().ordinal) {
            7 -> {
                // With no jaldeTo the offset falls back to 0, so the time is passed to
                // getWrappedIndex with no measure offset.
                val offset =  SongSetupWrapper
                    .shared
                    .jaldeTo
                    ?.let { it.offsetMeasure()!! } ?: 0
                tv.text = SongUtility.formatTrackNumber(SongUtility.getWrappedIndex(time, offset))
            }
            8 -> {
                tv.text = SongUtility.formatTime(time)
            }
            else -> tv.text = ""
        }
    }
}
