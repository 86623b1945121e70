/*
 * Handler for INTRO_ON_OFF changes; calls updateVisibility(false) on the current cell updatable,
 * doing nothing if either weak reference is cleared.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import java.lang.ref.WeakReference

class StyleSettingStyleUpdateTrigger1(val reference: WeakReference<StyleSettingStyleUpdateTrigger>) : Function0<Unit> {
    override fun invoke(): Unit {
        this@StyleSettingStyleUpdateTrigger1.reference.get()?.cellUpdatable?.get()?.updateVisibility(false)
    }

}
