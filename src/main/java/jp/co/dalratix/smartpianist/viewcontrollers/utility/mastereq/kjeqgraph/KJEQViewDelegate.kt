/*
 * Receives a KJEQView's band taps, curve taps, and drag updates with the band index and gesture
 * state, and converts a point per band index.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.graphics.PointF
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer

interface KJEQViewDelegate {
    fun convertPoint(index: Int, point: PointF): PointF
    fun onBandTapped(view: KJEQView, index: Int)
    fun onDragUpdate(value: Float, index: Int, gestureRecognizerState: UIGestureRecognizer.State)
    fun onCurveTapped(view: KJEQView)
}
