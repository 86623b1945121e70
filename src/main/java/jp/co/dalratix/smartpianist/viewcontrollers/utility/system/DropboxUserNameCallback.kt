/*
 * Handles the reply to a user-account request for a weakly held controller, and drops every reply
 * once that controller has been collected.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.media.songfilemanage.dropbox.DropboxResponseState

class DropboxUserNameCallback(private val controller: WeakReference<UtilitySystemDropboxController> ) : (Float, DropboxResponseState, Any?) -> Unit {
    override fun invoke(progress: Float, state: DropboxResponseState, obj: Any?) {
        val that = controller.get() ?: return
        // Cleared for every state, so the next poll tick may request the name again.
        that.fetchingUserName = false
        if (state == DropboxResponseState.done) {
            that.stopPolling()
            val userName = obj as String
            if (that.userName != userName) {
                that.setUserName(userName)
            }
        }


    }
}
