package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View

/** The `PanGestureRecognizerData` class represents the data of a pan gesture. */
class PanGestureRecognizerData : GestureRecognizerData {

    /** A constructor */
    constructor(
        inTarget: View,
        inState: TouchGestureManager.GestureRecognizerState,
        inMotionEvents: List<MotionEvent>?,
    ): super(inTarget, inState, inMotionEvents)

    /** Computes the velocity from the last and immediately preceding motionEvents of MotionEvents. */
    fun computeVelocity(): PointF? {
        // Uses only the last two events and gives pixels per millisecond of event time. Returns
        // null for fewer than two events.
        val safeMotionEvents = motionEvents ?: return null
        if (safeMotionEvents.size < 2) return null
        val priorEvent = safeMotionEvents[safeMotionEvents.size - 2]
        val currentEvent = safeMotionEvents[safeMotionEvents.size - 1]

        val deltaTime = currentEvent.eventTime - priorEvent.eventTime
        val deltaX = currentEvent.x - priorEvent.x
        val deltaY = currentEvent.y - priorEvent.y

        // Equal timestamps give infinite or NaN components.
        return PointF(deltaX / deltaTime, deltaY / deltaTime)
    }
}
