/*
 * Before deleting the selected rows, checks whether any of them is the song currently selected for
 * playback. If one is, the current selection is cleared first and the deletion runs through
 * ClearCurrentSongAction; otherwise the deletion runs at once.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath

data class TrashButtonTappedCheck(
    val fragment: SongSelectDetailFragment,
    val paths : List<IndexPath>):() -> Unit {

    override fun invoke() {

        // The !! throws if the song control selector has not been set.
        val songControlSelector = SongRecController.instance.songControlSelector!!
        // Songs are matched by id, and every path must be a valid row of songDataList or the
        // indexing throws.
        val RE_selectCurrentPlaySongRow: IndexPath? = paths.find {
            fragment.songDataList[it.row].id == songControlSelector.currentSong?.id
        }

        val trashButtonTappedRun = TrashButtonTappedDelete(fragment, paths)
        if (RE_selectCurrentPlaySongRow != null) {
            SongUtility.clearCurrentSelectSong(ClearCurrentSongAction(trashButtonTappedRun))
        } else {
            trashButtonTappedRun()
        }
    }
}
