/*
 * Brings the song-select detail screen in line with the controller's current song after it
 * changes. For preset and user song lists, it first shows the song's first-level category title as
 * a message. If no song is loaded, it clears the row selection; otherwise it moves the category
 * selection to the song's categories and rebuilds the carousel when they changed. Table cell
 * states are then refreshed on the UI thread, and the cover flow is reloaded and recentred on its
 * selected item when it is shown.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselData
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.CarouselManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UICollectionView

class CurrentSongChangedCallback(private val fragment: SongSelectDetailFragment) : () -> Unit {
    override fun invoke() {
        // display message
        val userSongType = SongSelectDetailType.userSong
        val presetSongType = SongSelectDetailType.presetSong
        if (fragment.songType == presetSongType || fragment.songType == userSongType) {
            val controlSelector = SongRecController.instance.songControlSelector!!
            controlSelector.currentSong?.also { currentSong ->
                val ret = fragment.categoryProvider.categoryList.filter { it.id == currentSong.category1_id }.firstOrNull()
                if (ret != null) {
                    if (!CommonUtility.isAppInBackground) {
                        fragment.showMessage(Localize.getMessage(CommonUI.getResourceId(fragment.context!!, ret.title_key!!, "string")))
                    } else if (fragment.songType == presetSongType) {
                        fragment.showMessage(Localize.getMessage(CommonUI.getResourceId(fragment.context!!, ret.title_key!!, "string")))
                    }
                }
            }
        }

        val controlSelector = SongRecController.instance.songControlSelector!!
        val currentSong = controlSelector.currentSong
        // With no current song, the rows already marked selected are deselected.
        if (currentSong == null) {
            fragment.tableView!!.indexPathsForSelectedRows()?.forEach {
                fragment.tableView!!.deselectRow(it, true)
            }
        } else {
            // table view
            if (fragment.songType == presetSongType || fragment.songType == userSongType) {
                var update = false
                // First-level takes priority: when it differs, only category1Id is set and the
                // second-level check is skipped. For example, a song in A/Y with B selected
                // updates only to A.
                if (fragment.selectedCategory1Id != currentSong.category1_id) {
                    fragment.category1Id = currentSong.category1_id
                    update = true
                }
                if (!update && fragment.selectedCategory2Id != currentSong.category2_id) {
                    fragment.category2Id = currentSong.category2_id
                    update = true
                }
                if (update) {
                    fragment.clearCarousel()
                    // The carousel is rebuilt from scratch out of the fragment's current
                    // categories.
                    val items = fragment.categories.map { category ->
                        CarouselData(fragment.getCategoryDrawable(category)!!, MediaSessionCompat.d2(category))
                    }
                    fragment.setCarouselManager(
                            CarouselManager(
                                    fragment.binding.listHorizontal,
                                    items,
                                    fragment.binding.carouselLayout,
                                    fragment))
                }
            }

            CommonUtility.runOnUiThread(UpdateTableCellsSelectedStateCallback(fragment))

            // cover flow
            if (fragment.isCoverFlowVisible) {
                // Nothing is reloaded or scrolled when no path is selected.
                val path = fragment.coverFlowSelectedPath
                if (path != null) {
                    fragment.coverFlowView.reloadData()
                    fragment.coverFlowView.scrollToItem(path, false, UICollectionView.ScrollPosition.centeredHorizontally)
                }
            }
        }
    }
}
