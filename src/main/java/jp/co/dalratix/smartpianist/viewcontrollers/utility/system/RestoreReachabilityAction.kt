package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference

/** Action to perform after reachability check.
 *
 * @property fragmentRef A reference to the fragment.
 */

class RestoreReachabilityAction(private val fragmentRef: WeakReference<UtilitySystemFragment>): (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        fragmentRef.get()?.run {
            if(result) {
                // Set before authorizeDropbox so the pending restore is recorded when
                // authorization starts; a false result or a collected fragment does nothing.
                restorePending = true
                onHidden(true)
                UtilitySystemFragment.authorizeDropbox(this)
            }
        }
    }
}
