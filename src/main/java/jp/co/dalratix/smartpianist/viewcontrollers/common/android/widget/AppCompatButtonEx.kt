/*
 * An open AppCompatButton subclass taking context and attributes. Its detach override only calls
 * the superclass, adding no behaviour.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

open class AppCompatButtonEx(context: Context, attrs: AttributeSet) : AppCompatButton(context, attrs) {
	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
	}
}
