/*
 * Keeps Dropbox error alerts from stacking. shownAlerts holds each error whose alert is open:
 * ShowDropboxAlertAction checks and fills it, and ShowDropboxAlertDismissAction empties the entry
 * on OK. While no activity is active, requests wait on the inherited processes queue. The handler
 * registered with AlertWindowPresenter.callbacks clears the whole list when it fires.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songselect.importexport

import android.support.v4.media.session.MediaSessionCompat

import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseError
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.alertwindowpresenter.AlertWindowPresenter
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.GCAvoider
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget.SuspensionProcessor

/**
 *  DropBox アラート同時表示回避処理を行います
 */

class DropboxAlertManager : SuspensionProcessor(), GCAvoider {
    /**
     * Holds one entry per error whose alert is showing; an equal error is refused rather than
     * added twice.
     */
    val shownAlerts = arrayListOf<DropboxResponseError>()

    /** The shown errors under the name some callers clear them. */
    val pendingAlerts: MutableList<DropboxResponseError> get() = shownAlerts

    init {
        MediaSessionCompat.I(this)

        registerReceiver()

        AlertWindowPresenter.callbacks.addHandler(arrayOf(), this) {
            shownAlerts.clear()
        }
    }

    fun showDropboxAlert(
        alertID: DropboxResponseError,
        completion: ((Boolean) -> Unit)? = null
    ) {
        // Always goes through the UI thread. completion receives true after the user taps OK, or
        // false at once when the same error is already showing.
        CommonUtility.runOnUiThread(ShowDropboxAlertAction(this, alertID, completion))
    }

    // 共有インスタンス
    companion object {
        val shared = DropboxAlertManager()
    }

}
