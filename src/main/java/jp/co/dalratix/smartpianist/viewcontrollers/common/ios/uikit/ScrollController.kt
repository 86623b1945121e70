/*
 * Touch filter for a RecyclerView. It records where a press began, and once a move drifts 10 px or
 * more on either axis it takes the gesture, but only while interceptBlocked is false. Its own
 * onTouchEvent does nothing, so a taken drag never reaches the list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * interceptBlocked が false の間、10px 以上動いたタッチを横取りして RecyclerView にスクロールさせない。
 */
class ScrollController : RecyclerView.OnItemTouchListener {

    var startX:Float = 0f
    var startY:Float = 0f

    var currentX:Float = 0f
    var currentY:Float = 0f

    /**
     * Starts as true, so no touch is taken until a caller clears it.
     */
    var interceptBlocked = true


    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when(e.action){
            MotionEvent.ACTION_DOWN -> {
                startX = e.x
                startY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                currentX = e.x
                currentY = e.y

                // For example, a start at x=100 and a move to x=90 counts as a drag, but a move to
                // x=91 does not.
                if(startX - 10 >= currentX || startX + 10 <= currentX ||
                    startY - 10 >= currentY || startY + 10 <= currentY) {
                    return interceptBlocked == false
                }

            }
        }
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

    }
}
