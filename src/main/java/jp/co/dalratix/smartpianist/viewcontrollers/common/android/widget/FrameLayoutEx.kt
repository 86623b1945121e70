/*
 * FrameLayout that keeps an optional global-layout listener set by callers and, when the view is
 * detached, removes it from the view tree observer and clears the reference so it is not removed
 * twice.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout

open class FrameLayoutEx: FrameLayout {
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener?=null

    fun initialize()
    {
    }

    constructor(context:Context):super(context)
    {}
    constructor(context:Context, attrs:AttributeSet?):super(context, attrs)
    {
        initialize();
    }

    override fun onDetachedFromWindow() {
        globalLayoutListener?.let {
            viewTreeObserver.removeOnGlobalLayoutListener(it)
            globalLayoutListener = null
        }
        super.onDetachedFromWindow()
    }
}
