/*
 * Runs when the alert's OK is tapped. It drops the error from shownAlerts so the same error can be
 * shown again, then reports true to the caller.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseError

internal class ShowDropboxAlertDismissAction(
    private val manager: DropboxAlertManager,
    private val error: DropboxResponseError,
    private val callback: ((Boolean) -> Unit)? = null
) : () -> Unit {
    override fun invoke() {
        manager.shownAlerts.remove(error)
        callback?.invoke(true)
    }
}
