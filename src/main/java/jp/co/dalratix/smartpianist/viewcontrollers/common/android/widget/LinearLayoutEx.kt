/*
 * LinearLayout that keeps an optional global-layout listener set by callers and, when the view
 * detaches, removes it from the view tree observer and clears it; initialize, called from init,
 * does nothing.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.LinearLayout

open class LinearLayoutEx(context: Context, attrs:AttributeSet?): LinearLayout(context, attrs) {
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?=null

    fun initialize()
    {

    }
    init {
        initialize();
    }

    override fun onDetachedFromWindow() {
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            globalLayoutListener = null
        }
        super.onDetachedFromWindow()
    }
}
