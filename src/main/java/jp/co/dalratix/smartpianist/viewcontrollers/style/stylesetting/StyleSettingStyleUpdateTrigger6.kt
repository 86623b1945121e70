/*
 * Handler for SEC_CHANGE_SENSITIVITY changes; calls updateVisibility(false) on the cells last
 * passed to refreshCells, if still reachable.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import java.lang.ref.WeakReference

class StyleSettingStyleUpdateTrigger6(val reference: WeakReference<StyleSettingStyleUpdateTrigger>) : Function0<Unit> {
    override fun invoke(): Unit {
        this@StyleSettingStyleUpdateTrigger6.reference.get()?.cellUpdatable?.get()?.updateVisibility(false)
    }

}
