/*
 * Handler for DYNAMICS_CNT_ON_OFF changes; a collected trigger or collected cell updatable makes
 * it a silent no-op.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import java.lang.ref.WeakReference

class StyleSettingStyleUpdateTrigger3(val reference: WeakReference<StyleSettingStyleUpdateTrigger>) : Function0<Unit> {
    override fun invoke(): Unit {
        this@StyleSettingStyleUpdateTrigger3.reference.get()?.cellUpdatable?.get()?.updateVisibility(false)
    }

}
