/*
 * Handler for AUTO_SECTION_CHANGE; reaches the cells through the trigger's cellUpdatable and calls
 * updateVisibility(false) when both are present.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import java.lang.ref.WeakReference

class StyleSettingStyleUpdateTrigger4(val reference: WeakReference<StyleSettingStyleUpdateTrigger>) : Function0<Unit> {
    override fun invoke(): Unit {
        this@StyleSettingStyleUpdateTrigger4.reference.get()?.cellUpdatable?.get()?.updateVisibility(false)
    }

}
