/*
 * Applies the manager's current isLongPressEnabled to both buttons, so a false value cancels any
 * hold in progress.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

class LongPressEnabledAction(private val manager: IncDecButtonManager) : () -> Unit {
    override fun invoke() {
        manager.applyLongPressEnabled(manager.incButton, manager.isLongPressEnabled)
        manager.applyLongPressEnabled(manager.decButton, manager.isLongPressEnabled)
    }
}
