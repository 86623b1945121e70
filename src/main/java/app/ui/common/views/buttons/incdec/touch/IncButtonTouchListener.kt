package app.ui.common.views.buttons.incdec.touch

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews.IncDecButtonManager
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer

/**
 * The increment button's touches: pressing begins the long press (the value repeats after the
 * manager's delay) and dims the button to pressedAlpha; releasing applies the step and ends it.
 * A disabled button or range takes the touch and does nothing.
 */
class IncButtonTouchListener(private val manager: IncDecButtonManager, private val pressedAlpha: Double) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (!manager.rangeEnabled || !manager.incEnabled) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.alpha = pressedAlpha.toFloat()
                manager.handleIncrementState(UIGestureRecognizer.State.began)
            }
            MotionEvent.ACTION_UP -> {
                view.alpha = 1f
                manager.handleIncrementState(UIGestureRecognizer.State.ended)
            }
            MotionEvent.ACTION_CANCEL -> {
                view.alpha = 1f
                manager.handleIncrementState(UIGestureRecognizer.State.cancelled)
            }
        }
        return true
    }
}
