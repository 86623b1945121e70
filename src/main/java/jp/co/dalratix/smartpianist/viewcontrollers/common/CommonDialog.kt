/*
 * Dialog that drops touches while ActivityStore's current activity has touchBlocked set; that
 * activity must be non-null on every touch, or the !! throws.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import androidx.annotation.StyleRes

class CommonDialog : Dialog {
    constructor(context: Context) : super(context)
    constructor(context: Context, @StyleRes themeResId: Int) : super(context, themeResId)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ActivityStore.sharedInstance.currentActivity!!.touchBlocked) false else super.dispatchTouchEvent(ev)
    }
}
