/*
 * Handler for STYLE_TEMPO_RESET changes; refreshes visibility with false, so the cells follow the
 * value set from the tempo segment.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylesetting

import java.lang.ref.WeakReference

class StyleSettingStyleUpdateTrigger7(val reference: WeakReference<StyleSettingStyleUpdateTrigger>) : Function0<Unit> {
    override fun invoke(): Unit {
        this@StyleSettingStyleUpdateTrigger7.reference.get()?.cellUpdatable?.get()?.updateVisibility(false)
    }

}
