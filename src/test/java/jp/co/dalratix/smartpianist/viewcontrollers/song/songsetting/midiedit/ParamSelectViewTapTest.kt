/*
 * Places a ParamSelectView in a Robolectric activity and gives it two items. It then feeds the
 * view's touch listener a down event and an up event, 50 ms apart, on the picker container, and
 * checks that the tooltip is showing. The main looper is idled after setItems and after the
 * touches, so posted layout and show work runs first.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.song.songsetting.midiedit

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The MIDI edit's parameter selector: a tap (finger down, then up) opens its picker once. */
@RunWith(RobolectricTestRunner::class)
class ParamSelectViewTapTest {
    @Test
    fun aTapOpensThePickerOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = ParamSelectView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(FrameLayout(activity).apply { addView(view) })
        view.setItems(listOf("A", "B"), 0)
        shadowOf(Looper.getMainLooper()).idle()
        // This is the view passed to the listener as the touched view; it must be non-null once
        // setItems has run and the looper is idle.
        val label = view.pickerContainer!!
        val t = SystemClock.uptimeMillis()

        // Both events are at (1, 1), inside the view, and share the same down time, so they read
        // as one gesture.
        view.touchListener.onTouch(label, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.touchListener.onTouch(label, MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(view.tooltip!!.isShowing)
    }
}
