/*
 * Builds the Dropbox cell's tap action. It logs a linked controller out, passing the fragment, or
 * else asks the fragment to authorize. Nothing happens once the fragment is gone.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

internal fun dropboxCellAction(fragmentRef: WeakReference<UtilitySystemFragment>): () -> Unit = {
    fragmentRef.get()?.let { fragment ->
        val dropboxController = fragment.dropboxController
        if (dropboxController.isLinked()) {
            dropboxController.logout(fragment)
        } else {
            fragment.authorizeDropbox()
        }
    }
}
