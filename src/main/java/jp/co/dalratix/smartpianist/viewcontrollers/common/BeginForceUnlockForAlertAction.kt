/*
 * Callable that, unless the manager is already force-unlocked, sets that flag and lets touches
 * reach the current activity again.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

class BeginForceUnlockForAlertAction(private val manager: InteractionLockManager
) : () -> Unit {

    override fun invoke() {

        if (manager.forceUnlocked.not()) {

            manager.forceUnlocked = true

            val activity = ActivityStore.currentActivity

            activity?.touchBlocked = false

        }

    }

}
