/*
 * Continues a logout once the reachability check reports, holding the controller strongly. On
 * success a DropboxLogout runs on a thread named DB_logout, and only its done reply fires
 * onLogoutDone, restarts polling and starts a new login. On failure the login-failure title goes
 * to U4 on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxLogout
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxManager
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize
import jp.co.dalratix.smartpianist.viewcontrollers.common.android.lang.CustomThread

class LogoutCallback(private val controller: UtilitySystemDropboxController ) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        val activity = ActivityStore.currentActivity!!
        if (success) {
            CustomThread("DB_logout", DropboxLogout({ _, st, _ ->
                if (st == DropboxResponseState.done) {
                    controller.onLogoutDone?.invoke()
                    controller.startPolling()
                    DropboxManager.login(activity) {}
                }
                // Runs for every reply state, so the stored name is cleared even when the logout
                // does not end as done.
                controller.setUserName(null)
            })).start()
        } else
        {
            CommonUtility.runOnUiThread {
                MediaSessionCompat.U4(activity, Localize.getString(R.string.AlertTitle_Failed_to_login_to_Dropbox), null, 2)
            }
        }
    }
}
