/*
 * A deferred alert request kept in the manager's process queue. When run, it posts a fresh
 * ShowDropboxAlertAction to the UI thread, which checks again whether a screen is active and may
 * queue itself once more.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseError
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SuspensionProcessor

internal class ShowDropboxAlertRunProcess(
    private val manager: DropboxAlertManager,
    private val error: DropboxResponseError,
    private val callback: ((Boolean) -> Unit)? = null
) : SuspensionProcessor.SuspensionProcess() {
    override fun run() {
        CommonUtility.runOnUiThread(ShowDropboxAlertAction(manager, error, callback))
    }
}
