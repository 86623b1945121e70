/*
 * Handles the reachability result for a login: on success it tells the optional caller true and
 * starts the Dropbox login; on failure it passes the login-failure title to U4 on the UI thread
 * and tells the caller false.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import android.support.v4.media.session.MediaSessionCompat
import androidx.appcompat.app.AppCompatActivity
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class StartAuthorizeCallback(
    private val callback: ((Boolean) -> Unit)?,
    private val controller: UtilitySystemDropboxController,
    private val activity: AppCompatActivity
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // Polling starts before the login, so the name is fetched once the account reports as
            // logged in.
            controller.startPolling()
            callback?.invoke(true)
            DropboxManager.login(activity) {}
        } else
        {
            CommonUtility.runOnUiThread {
                MediaSessionCompat.U4(activity, Localize.getString(R.string.AlertTitle_Failed_to_login_to_Dropbox), null, 2)
            }
            callback?.invoke(false)
        }
    }
}
