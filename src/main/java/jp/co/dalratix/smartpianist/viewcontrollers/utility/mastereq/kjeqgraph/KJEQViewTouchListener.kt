package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.view.MotionEvent
import android.view.View

/**
 * Touches on the EQ graph: a pinch goes to the scale detector (a middle band's Q), a tap on a
 * band's handle selects that band, and a tap elsewhere on the graph reports the curve.
 */
internal class KJEQViewTouchListener(private val kjeqView: KJEQView) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        kjeqView.handleScaleTouch(event)
        if (event.actionMasked == MotionEvent.ACTION_UP) {
            if (view === kjeqView) {
                kjeqView.delegate?.onCurveTapped(kjeqView)
            } else {
                val index = kjeqView.getBandForView(view).ordinal
                kjeqView.selectBand(index)
                kjeqView.delegate?.onBandTapped(kjeqView, index)
            }
            view.performClick()
        }
        return true
    }
}
