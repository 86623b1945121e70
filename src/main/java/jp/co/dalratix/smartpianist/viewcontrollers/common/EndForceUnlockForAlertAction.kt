/*
 * Callable that ends a forced unlock: touches are blocked again only while locks remain, and the
 * flag is always cleared.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

class EndForceUnlockForAlertAction(private val manager: InteractionLockManager
) : () -> Unit {

    override fun invoke() {

        if (manager.lockCount > 0) {

            val activity = ActivityStore.currentActivity

            activity?.touchBlocked = true

        }

        manager.forceUnlocked = false

    }

}
