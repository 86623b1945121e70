/*
 * Handles the result of choosing a song from the media list and receives an error type or null. It
 * finds the row of the selector's current song. On an error or no match, it clears the selection,
 * resets the tapped cell's background and reports the tapped row to the listener. Otherwise it
 * highlights the matched row, reports it, and passes every analyzable song row to the continuous
 * playback controller in list order. Each branch ends by releasing InteractionLockManager.shared.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.medialibrary

import androidx.core.content.ContextCompat

import java.util.ArrayList

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.ScoreDrawController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager
import jp.co.dalratix.smartpianistcore.KotlinErrorType

class MRMediaAdapterSongSelectCallback(
    private val adapter: MRMediaAdapter,
    private val selector: SongControlSelector,
    private val cell: MRAudioListCell,
    private val position: Int,
) : (KotlinErrorType?) -> Unit {

    override fun invoke(errorType: KotlinErrorType?) {
        // findLast takes the last row when the song appears in several rows. The result is -1 when
        // no row matches.
        val selectedPosition = adapter.musicInfoWrappers.withIndex().findLast { indexedValue ->
            indexedValue.value.musicInfo.songID == selector.currentSong?.id
        }?.index ?: -1
        if (errorType != null || selectedPosition == -1) {
            adapter.selectedPosition = -1
            CommonUtility.runOnUiThread {
                cell.backgroundView.setBackgroundColor(
                    ContextCompat.getColor(adapter.inflater.context,
                        R.color.music_library_background))
                adapter.notifyDataSetChanged()
                // In this branch the listener receives the tapped position, not a matched one.
                adapter.listener?.onMusicInfoSelected(adapter.musicInfoWrappers[position].musicInfo)
            }
            InteractionLockManager.shared.unlock()
        } else {
            val currentSong = selector.currentSong!!
            adapter.musicInfoWrappers[selectedPosition].highlighted = true
            adapter.selectedPosition = selectedPosition
            CommonUtility.runOnUiThread {
                adapter.notifyDataSetChanged()
            }
            adapter.listener?.onMusicInfoSelected(adapter.musicInfoWrappers[selectedPosition].musicInfo)

            val continuousPlaybackController = SongRecController.instance.continuousPlaybackController!!
            val continuousPlaybackSongList = ArrayList<SongDataInfo>()
            for (r in 0 until adapter.musicInfoWrappers.size) {
                val wrapper = adapter.musicInfoWrappers[r]
                // Header rows and tracks that fail isAnalyzable are left out, so the playback list
                // can be shorter than the row list.
                if (wrapper.musicInfo.initial == '\u0000') {
                    if (MRAudioListCell.isAnalyzable(wrapper.musicInfo)) {
                        val songDataInfo = adapter.mediaFileManager.toSongDataInfo(wrapper.musicInfo)
                        continuousPlaybackSongList.add(songDataInfo)
                    }
                }
            }
            continuousPlaybackController.setSongList(continuousPlaybackSongList)
            val loadSong = selector.currentSong
            // The score is readied and the selection logged under its category's title key only
            // when a song is loaded. The lock is released in both cases.
            if (loadSong != null && selector.isSongLoaded) {
                ScoreDrawController.shared.updateReadyState()
                InteractionLockManager.shared.unlock()
                adapter.mediaFileManager.findCategoryOf(currentSong)?.let { categoryDataInfo ->
                    val analytics = FIRAnalyticsWrapper.shared
                    analytics.logEvent("SongSelect", categoryDataInfo.title_key!!)
                }
            } else {
                InteractionLockManager.shared.unlock()
            }
        }
    }
}
