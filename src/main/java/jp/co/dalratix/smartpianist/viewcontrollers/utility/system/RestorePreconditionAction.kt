package jp.co.dalratix.smartpianist.viewcontrollers.utility.system

import java.lang.ref.WeakReference
import jp.co.dalratix.smartpianist.networksupport.YamahaReachabilityChecker

/** Action to perform after precondition check.
 *
 * @property fragmentRef A reference to the fragment.
 */

class RestorePreconditionAction(private val fragmentRef: WeakReference<UtilitySystemFragment>): () -> Unit {
    /**
     * Skips the check if the fragment has been collected, and passes on only the weak reference,
     * so the pending check never keeps the fragment alive.
     */
    override fun invoke() {
        fragmentRef.get()?.run {
            YamahaReachabilityChecker.checkForHomepage(RestoreReachabilityAction(fragmentRef))
        }
    }
}
