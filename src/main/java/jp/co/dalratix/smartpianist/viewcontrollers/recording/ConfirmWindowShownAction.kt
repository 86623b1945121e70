/*
 * Runs the optional callback, then releases the shared interaction lock taken before the confirm
 * window was presented.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.recording

import jp.co.dalratix.smartpianist.viewcontrollers.common.InteractionLockManager

internal class ConfirmWindowShownAction(private val callback: (() -> Unit)?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
        InteractionLockManager.shared.unlock()
    }
}
