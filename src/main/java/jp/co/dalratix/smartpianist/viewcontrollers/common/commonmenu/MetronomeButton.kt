/*
 * Image button that tints itself gray while pressed and white otherwise.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonmenu

import android.content.Context
import android.util.AttributeSet
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView

class MetronomeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet): UIImageView(context, attrs) {
    override fun setPressed2(value: Boolean) {
            super.setPressed2(value)

            // Runs after the base call, so each press change resets the tint, and releasing
            // returns it to white.
            setColorFilter(if (value) {
                UIColor.gray
            } else {
                UIColor.white
            })
        }
}
