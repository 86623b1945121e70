/*
 * Wraps a song list and its fragment as a no-argument callback that hands both to
 * UpdateContinuousPlaybackPlayListAction.applyContinuousPlaybackList when run.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo

internal class ApplyPlaybackListAction(
    private val songs: List<SongDataInfo>,
    private val fragment: SongSelectDetailFragment
) : () -> Unit {
    override fun invoke() {
        UpdateContinuousPlaybackPlayListAction.applyContinuousPlaybackList(fragment, songs)
    }
}
