/*
 * Posts an UpdateListWithSearchSharingFilesAction for the same fragment and optional callback
 * through CommonUtility.runOnUiThread, so the list refresh is handed to the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

internal class UpdateListWithSearchSharingFilesRunner(
    private val fragment: SongSelectDetailFragment,
    private val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        CommonUtility.runOnUiThread(
            UpdateListWithSearchSharingFilesAction(fragment, callback)
        )
    }

}
