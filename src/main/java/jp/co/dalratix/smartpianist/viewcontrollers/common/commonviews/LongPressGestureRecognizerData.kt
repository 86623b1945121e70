package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.view.MotionEvent
import android.view.View

/** The `LongPressGestureRecognizerData` class represents the data of a long press gesture. */
class LongPressGestureRecognizerData : GestureRecognizerData {

    /** A constructor */
    constructor(
        inTarget: View,
        inState: TouchGestureManager.GestureRecognizerState,
        inMotionEvents: List<MotionEvent>?,
    ): super(inTarget, inState, inMotionEvents)

}
