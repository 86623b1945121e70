/*
 * Invoking this function object replaces the held view's layout params with the held FrameLayout
 * params.
 */
package jp.co.dalratix.smartpianist.model.global.extensions

import android.view.View
import android.widget.FrameLayout

class FrameLambda(val view: View, val layoutParams: FrameLayout.LayoutParams) : () -> Unit {
    override fun invoke() {
        view.layoutParams = layoutParams
    }
}
