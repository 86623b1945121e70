/*
 * Calling this object sets the held view's layoutParams to the FrameLayout params it was built
 * with.
 */
package jp.co.dalratix.smartpianist.model.global.extensions

import android.view.View
import android.widget.FrameLayout

class SizeLambda(val view: View, val layoutParams: FrameLayout.LayoutParams) : () -> Unit {
    override fun invoke() {
        view.layoutParams = layoutParams
    }
}
