/*
 * Completion handler for a song load started from a tapped table row. On success it pushes the
 * fragment's continuous playback list into the shared ContinuousPlaybackController, may update the
 * score drawing ready state for the current song, and refreshes cell selection. On failure it
 * selects the tapped row again and, if the embedded player is visible, refreshes that player's
 * views.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.ScoreDrawController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.ContinuousPlaybackController
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongRecController
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianistcore.KotlinErrorType

internal class TableViewLoadCallback(
    private val fragment: SongSelectDetailFragment,
    private val selector: SongControlSelector,
    private val tableView: UITableView<*>,
    private val indexPath: IndexPath_didSelectRowAt
) : (KotlinErrorType?) -> Unit {
    override fun invoke(error: KotlinErrorType?) {
        // A null error means the load succeeded; any non-null value takes the recovery branch.
        if (error == null) {
            // Force-unwrapped, so the controller must already exist when a load completes or this
            // throws.
            val controller: ContinuousPlaybackController =
                SongRecController.instance.continuousPlaybackController!!
            controller.setSongList(fragment.continuousPlaybackList)
            val currentSong: SongDataInfo? = selector.currentSong
            if (currentSong != null) {
                // The ready state is updated only when y2 returns true for the current song; a
                // null current song skips this entirely.
                if (MediaSessionCompat.y2(currentSong)) {
                    ScoreDrawController.shared.updateReadyState()
                }
            }
            fragment.updateCellsSelected()
        } else {
            // The stored index path is cast to IndexPath for selectRow; the cast throws if the
            // value is not an IndexPath.
            tableView.selectRow(indexPath as IndexPath, true)
            // The player is looked up in containerPlayer; if another fragment type sits there, the
            // as? cast yields null and no update happens.
            if (fragment.isSongPlayerVisible) {
                (fragment.getChildFragmentManager()
                    .findFragmentById(R.id.containerPlayer) as? SongSelectPlayerFragment)?.updateViews()
            }
        }
    }
}
