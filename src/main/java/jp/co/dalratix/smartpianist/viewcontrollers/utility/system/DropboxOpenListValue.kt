/*
 * Builds the value text for the Dropbox entry from a weakly held fragment. It gives the linked
 * user's name, or a localized link prompt when the account is not linked.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.Localize

class DropboxOpenListValue(@JvmField val fragmentRef: WeakReference<UtilitySystemFragment>) : () -> String? {
    override fun invoke(): String? {
        // Gives null once the fragment is gone; the returns inside the lambda leave invoke
        // directly.
        return fragmentRef.get()?.let { f ->
            if (f.dropboxController.isLinked() == true) {
                // When linked but with no known user name, this yields a single space rather than
                // null.
                return f.dropboxController.userName ?: " "
            } else {
                return Localize.getMessage(R.string.DROPBOX_LINKWITH_TEXT_ID)
            }
        }
    }
}
