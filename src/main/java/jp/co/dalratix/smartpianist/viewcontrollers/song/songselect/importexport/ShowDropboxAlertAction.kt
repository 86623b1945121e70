/*
 * Shows one Dropbox error alert on the UI thread, or defers it. When ActivityStore reports no
 * active screen, it queues a ShowDropboxAlertRunProcess on the manager, which later posts this
 * same action again. Otherwise an error already in shownAlerts is dropped with callback false. A
 * new error is recorded and then shown as a non-cancelable alert whose OK runs the dismiss action.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseError
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter

// region runOnUIThread

internal class ShowDropboxAlertAction(
    private val manager: DropboxAlertManager,
    private val error: DropboxResponseError,
    private val callback: ((Boolean) -> Unit)? = null
) : () -> Unit {
    override fun invoke() {
        // 表示できない間は保留し、後で表示する
        if (!ActivityStore.isActive) {
            manager.processes.offer(
                ShowDropboxAlertRunProcess(
                    manager,
                    error,
                    callback
                )
            )
        } else {
            // The error is added before the alert is shown, so a second request for the same error
            // that arrives while this alert is open takes the false branch.
            if (!manager.shownAlerts.contains(error)) {
                manager.shownAlerts.add(error)
                // storage, other and authorize share one message. connection appends a second
                // string to that same message. notFound and invalidPath share a third.
                AlertWindowPresenter.showAlert(
                    title = Localize.getMessage(R.string.megb0000m1),
                    msg = when (error) {
                        DropboxResponseError.storage -> Localize.getString(R.string.tsgb142d)
                        DropboxResponseError.connection -> Localize.getString(R.string.tsgb142d) +
                                Localize.getString(R.string.tsgb182d)
                        DropboxResponseError.notFound, DropboxResponseError.invalidPath -> Localize.getString(R.string.tsgb154d)
                        DropboxResponseError.other,
                        DropboxResponseError.authorize -> {
                            Localize.getString(R.string.tsgb142d)
                        }
                    },
                    cancelable = false,
                    okCallback = ShowDropboxAlertDismissAction(manager, error, callback)
                )
            } else {
                callback?.invoke(false)
            }
        }
    }
}
// endregion
