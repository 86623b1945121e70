/*
 * A callable object that invalidates its stored view, asking Android to redraw it.
 */
package jp.co.dalratix.smartpianist.model.global.extensions

import android.view.View

class SetNeedsDisplayLambda(val view: View) : () -> Unit {
    override fun invoke() {
        view.invalidate()
    }
}
