package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

/**
 * Handles the result of the Dropbox authorization; no action is taken on it.
 */
class DropboxAuthorizeResult(private val fragmentRef: WeakReference<UtilitySystemFragment>): (Boolean) -> Unit {

    /**
     * Does nothing if the fragment has been collected or authorization was not activated.
     */
    override fun invoke(activated: Boolean) {
        fragmentRef.get()?.run {
            if(activated) {
                when(UtilitySystemFragment.defaultIndex) {
                }
            }
        }
    }
}
