package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * The touches of both buttons of an OKIncDecButtonManager: pressing steps once and highlights the
 * button; held for pressThreshold seconds, the long press handler repeats the step until release.
 * A disabled button takes the touch and does nothing. Letting one go while the other is held is the
 * reset (onReleased).
 */
class IncDecButtonTouchListener(private val manager: OKIncDecButtonManager) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val type = manager.typeFor(view)
        val enabled = if (type == IncOrDec.inc) manager.incEnabled else manager.decEnabled
        val step = if (type == IncOrDec.inc) manager.onIncPressed else manager.onDecPressed
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                if (!enabled) return true
                manager.setHighlighted(type, true)
                step?.invoke()
                val timer = Handler(Looper.getMainLooper())
                manager.timers[type] = timer
                timer.postDelayed({
                    manager.timers[type] = null
                    manager.longPressActive[type] = true
                    manager.longPressHandler.setRepeating(type, true, step)
                }, (manager.pressThreshold * 1000).toLong())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                manager.stopPress(type)
                // Both buttons held together and one let go: the reset (to the default value).
                if (manager.highlighted[if (type == IncOrDec.inc) IncOrDec.dec else IncOrDec.inc] == true) manager.onReleased?.invoke()
            }
        }
        return true
    }
}
