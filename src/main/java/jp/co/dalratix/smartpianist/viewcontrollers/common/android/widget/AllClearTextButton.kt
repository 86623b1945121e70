/*
 * An image view whose setPressed2 override passes the pressed state straight to the standard
 * setPressed method.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.util.AttributeSet
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIImageView

open class AllClearTextButton(context: Context, attrs: AttributeSet) : UIImageView(context, attrs) {
	override fun setPressed2(isPressed: Boolean) {
		super.setPressed(isPressed)
	}
}
