package jp.co.dalratix.smartpianist.viewcontrollers.song.songmain.scoreviewcontroller

import android.graphics.Point
import android.view.MotionEvent
import android.view.View

/**
 * A tap on a staff moves the song to the tapped place: the drawer's score gives the tick under the
 * finger, and the score screen holding the drawer asks for it to be played from.
 */
class ScoreDrawerTouchListener(private val drawer: ScoreDrawer) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            return true
        }
        if (event.action != MotionEvent.ACTION_UP) {
            return false
        }
        val wrapper = drawer.wrapper ?: return false
        val tick = wrapper.getTickOfTouchPoint(Point(event.x.toInt(), event.y.toInt()), drawer.staffNumber)
        drawer.delegate?.onStaffNumberChanged(drawer.staffNumber)
        (drawer.delegate as? ScoreFragment)?.reqChangePlayTick(tick)
        v.performClick()
        return true
    }
}
