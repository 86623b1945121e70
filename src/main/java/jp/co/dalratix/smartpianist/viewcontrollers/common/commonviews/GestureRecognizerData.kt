/*
 * Holds one gesture's target view, recognizer state and motion events, and reads touch points from
 * those events. Both readers build a new PointF from an event's x and y, and return null when the
 * list is absent or too short.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

/**
 * The constructor arguments are copied into mutable fields in init, so callers can later change
 * any of them.
 */
open class GestureRecognizerData(inTarget: View, inState: TouchGestureManager.GestureRecognizerState, inMotionEvents: List<MotionEvent>?) {
    var target: View? = null
    var state = TouchGestureManager.GestureRecognizerState.possible
    var motionEvents: List<MotionEvent>? = null

    init {
        this.target = inTarget
        this.state = inState
        this.motionEvents = inMotionEvents
    }

    fun latestPoint(): PointF? {
        val motions = motionEvents ?: return null
        // An empty list gives null, the same as a missing one.
        if (motions.size < 1) {
            return null
        }

        // Uses the last event in the list as the latest point.
        val motion = motions[motions.size - 1]

        return PointF(motion.x, motion.y)
    }

    fun pointAt(i: Int): PointF? {
        val motions = motionEvents ?: return null
        // Only the upper bound is checked: for three events, i = 3 returns null.
        if (motions.size <= i) {
            return null
        }

        val motion = motions[i]

        return PointF(motion.x, motion.y)
    }
}
