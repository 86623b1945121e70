/*
 * Deletes the given rows from the song list and from the continuous-playback playlist, then
 * refreshes the data and the table and reports completion. An empty path list goes straight to
 * TrashButtonTappedDone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController

data class TrashButtonTappedDelete(
    val fragment: SongSelectDetailFragment,
    val paths : List<IndexPath>):() -> Unit {

    override fun invoke() {
        val deleteDoneCallback = TrashButtonTappedDone(fragment)

        if (paths.isEmpty()) {
            deleteDoneCallback()
            return
        }

        val songRecController = SongRecController.instance
        // The !! throws if no continuous playback controller is set.
        val continus = songRecController.continuousPlaybackController!!

        paths.forEach {
            fragment.songListAdapter.remove(fragment.songDataList[it.row])
            // The song is read again from songDataList by the same row after the adapter removal,
            // and its id is used for the playlist lookup.
            val songId = fragment.songDataList[it.row]
            val index = continus.playlist.indexOfFirst { it.id == songId.id }
            // A song that is not in the playlist is only removed from the table.
            if (index == -1) { return@forEach }
            // Indexes at or after the removed entry move down by one, but never below 0. For
            // example, removing index 2 turns a currentIndex of 2 or 3 into 1 or 2, and leaves a
            // currentIndex of 1 unchanged.
            if (continus.anchorIndex > 0 && continus.anchorIndex >= index) { continus.anchorIndex -= 1 }
            if (continus.currentIndex > 0 && continus.currentIndex >= index) { continus.currentIndex -= 1 }
            // removeAll drops every entry with that id, while the index adjustment above counted
            // only the first one.
            continus.playlist.removeAll { it.id == songId.id }
        }

        CommonUtility.runOnUiThread(UpdateSongDataListAction(fragment, null, false))
        // tableView must be non-null here, or the !! throws.
        fragment.tableView!!.deleteRows(paths, UITableView.RowAnimation.fade)
        deleteDoneCallback()
    }
}
