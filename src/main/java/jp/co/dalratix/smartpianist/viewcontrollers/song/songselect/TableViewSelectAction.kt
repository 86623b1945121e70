/*
 * Handles a Boolean confirmation for a tapped table row. Declining selects that row again;
 * confirming starts loading the song through the selector with TableViewLoadCallback as
 * completion, then logs a SongSelect analytics event whose title comes from the song's category
 * or, for PDF songs, a fixed value.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.analytics.FIRAnalyticsWrapper
import jp.co.dalratix.smartpianist.model.global.datatype.CategoryDataInfo
import jp.co.dalratix.smartpianist.model.global.datatype.SongDataInfo
import jp.co.dalratix.smartpianist.parametercontroller.song.songcontrol.SongControlSelector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.foundation.IndexPath_didSelectRowAt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UITableView
import jp.co.dalratix.smartpianistcore.protocols.data.state.song.SongType2

internal class TableViewSelectAction(
    private val tableView: UITableView<*>,
    private val indexPath: IndexPath_didSelectRowAt,
    private val selector: SongControlSelector,
    private val info: SongDataInfo,
    private val fragment: SongSelectDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(confirm: Boolean) {
        // Declining only touches the table selection; no load starts and no event is logged.
        if (!confirm) {
            tableView.selectRow(indexPath as IndexPath, true)
        } else {
            // The analytics event below is logged right after the load is requested, whatever its
            // outcome; the outcome only reaches TableViewLoadCallback.
            selector.loadSong(
                info,
                true,
                false,
                TableViewLoadCallback(fragment, selector, tableView, indexPath)
            )
            val category: CategoryDataInfo? =
                fragment.mediaFileManager.findCategoryOf(info)
            // Songs for which mediaFileManager finds no category are loaded but log no event.
            if (category != null) {
                val analyticsTitle: String
                // PDF songs share the fixed title PDF_Lesson; every other type uses the result of
                // n0 on the category's title_key.
                if (info.songType == SongType2.pdf) {
                    analyticsTitle = "PDF_Lesson"
                } else {
                    analyticsTitle = MediaSessionCompat.n0(
                        FIRAnalyticsWrapper.shared,
                        category.title_key!!
                    )
                }
                FIRAnalyticsWrapper.shared.logEvent(
                    "SongSelect",
                    analyticsTitle
                )
            }
        }
    }
}
