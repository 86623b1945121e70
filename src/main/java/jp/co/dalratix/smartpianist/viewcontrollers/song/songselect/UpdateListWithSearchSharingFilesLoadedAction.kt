/*
 * Runs when loading the local files completes: the song list refreshes, the optional callback
 * runs, the continuous playback list update is handed to the UI thread, and the loading state is
 * cleared.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class UpdateListWithSearchSharingFilesLoadedAction(
    private val fragment: SongSelectDetailFragment,
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        MediaSessionCompat.e(arrayOf<Any?>("Completed loading local files."), null, 0, 6)
        fragment.refreshList()
        callback?.invoke()
        CommonUtility.runOnUiThread(UpdateContinuousPlaybackPlayListAction(fragment))
        // The loading state is cleared only after the refresh and the callback have run.
        fragment.setLoading(false)
    }
}
