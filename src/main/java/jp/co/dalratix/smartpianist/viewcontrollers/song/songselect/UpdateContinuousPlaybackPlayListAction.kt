/*
 * Rebuilds the continuous playback list from the fragment's songs. It stops unless the selector's
 * current song is a user song whose id lacks the AudioDemo- prefix. It then sorts the fragment's
 * songs by d2 and either applies the sorted list at once or, when the current song is missing from
 * that list, clears the current selection first and applies it through PlaybackListErrorHandler.
 * Both paths end in the companion's applyContinuousPlaybackList.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.model.global.extensions.hasPrefix
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ContinuousPlaybackController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class UpdateContinuousPlaybackPlayListAction(
    private val fragment: SongSelectDetailFragment
) : () -> Unit {
    override fun invoke() {
        val fragment = this.fragment
        // Force-unwrapped, so the selector must exist before this action runs.
        val selector: SongControlSelector = SongRecController.instance.songControlSelector!!
        val info: SongDataInfo? = selector.currentSong
        if (info == null || !info.songType.isUserSong()) {
            return
        }
        // Audio demo songs are not added to playback list.
        if (info.id.hasPrefix("AudioDemo-")) {
            return
        }
        // Sorting is done before the membership check, so both branches apply the same ordered
        // list; sortedBy is stable, so songs with equal keys keep their original order.
        val songs: List<SongDataInfo> = fragment.songs.sortedBy { song ->
            MediaSessionCompat.d2(song)
        }
        // Membership is checked by id, so another instance with the same id still counts as
        // present.
        if (fragment.songs.any { it.id == info.id }) {
            applyContinuousPlaybackList(fragment, songs)
        } else {
            // The current song is not in this list, so its selection is cleared before the list is
            // applied.
            SongUtility.clearCurrentSelectSong(PlaybackListErrorHandler(selector, songs, fragment))
        }
    }

    companion object {
        /**
         * Shared by the direct path and ApplyPlaybackListAction, so both set the controller's
         * list, reload the table and refresh selection in the same order.
         */
        internal fun applyContinuousPlaybackList(
            fragment: SongSelectDetailFragment,
            songs: List<SongDataInfo>
        ) {
            val controller: ContinuousPlaybackController =
                SongRecController.instance.continuousPlaybackController!!
            controller.setSongList(songs)
            // tableView must be non-null here or the !! throws.
            fragment.tableView!!.reloadData()
            // Selection state is refreshed on the UI thread after reloadData, so it targets the
            // reloaded cells.
            CommonUtility.runOnUiThread(UpdateTableCellsSelectedStateAction(fragment))
        }
    }
}
