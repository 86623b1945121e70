package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.view.MotionEvent
import android.view.View

/**
 * The touch listener of the press-reacting views (UIButton, UIImageView): shows the press while the
 * finger is down and hands each event to the handler registered for its action
 * (MotionEvent.ACTION_*), whose answer it returns; an event with no handler is taken, and an up with none is
 * the view's click.
 */
class TouchActionListener(
    private val view: PressReactable,
    private val handlers: Map<Int, (View, MotionEvent) -> Boolean>
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.setCancelReaction(false)
                view.setPressed2(true)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.setPressed2(false)
        }
        return handlers[event.actionMasked]?.invoke(v, event) ?: run {
            // the finger lifted on the view is its tap: the click listener's action runs (a handled up is the handler's)
            if (event.actionMasked == MotionEvent.ACTION_UP) v.performClick()
            true
        }
    }
}
