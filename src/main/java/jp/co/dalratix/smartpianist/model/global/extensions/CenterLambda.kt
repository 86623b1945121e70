/*
 * A callable object that, when invoked, assigns its stored FrameLayout params to its stored view.
 */
package jp.co.dalratix.smartpianist.model.global.extensions

import android.view.View
import android.widget.FrameLayout

class CenterLambda(val view: View, val layoutParams: FrameLayout.LayoutParams) : () -> Unit {
    override fun invoke() {
        view.layoutParams = layoutParams
    }
}
