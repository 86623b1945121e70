/*
 * An OnGlobalLayoutListener that throws NullPointerException on each layout pass.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.view.ViewTreeObserver

class TooltipGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        throw NullPointerException()
    }
}
