package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.view.ScaleGestureDetector
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer

/**
 * Turns pinches on a middle band into began, changed and ended updates for the delegate.
 */
internal class ScaleGestureListener(private val kjeqView: KJEQView) :
    ScaleGestureDetector.SimpleOnScaleGestureListener() {

    /**
     * Fixed when the pinch begins, so later updates report the same band even if the selection
     * changes.
     */
    private var selectedIndex = 0
    private var beginPending = false

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        // Only middle bands react to the pinch gesture
        if (kjeqView.selectedBand.isMiddleBand) {
            // Began is sent on the first onScale rather than in onScaleBegin, so it carries a
            // scale factor and is sent only for middle bands.
            if (beginPending) {
                beginPending = false

                selectedIndex = kjeqView.selectedBand.ordinal
                kjeqView.notifyScale(detector.scaleFactor, selectedIndex, UIGestureRecognizer.State.began)
            } else {
                kjeqView.graphCurveView!!.requestRedraw()
                kjeqView.notifyScale(detector.scaleFactor, selectedIndex, UIGestureRecognizer.State.changed)
            }
        }
        // The base class returns false, so the detector keeps accumulating and scaleFactor stays
        // relative to the gesture start.
        return super.onScale(detector)
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        beginPending = true
        return super.onScaleBegin(detector)
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        super.onScaleEnd(detector)

        // Only middle bands react to the pinch gesture, and only once began has been sent
        if (kjeqView.selectedBand.isMiddleBand && !beginPending) {
            kjeqView.rightBandActive[selectedIndex] = false
            kjeqView.notifyScale(detector.scaleFactor, selectedIndex, UIGestureRecognizer.State.ended)

            // If there are no more active bands, notify that the touch has "finished"
            if (!kjeqView.hasAnyEnabledBand()) {
                // Reports the end of the touch once no band on either side is active.
                kjeqView.delegate?.onCurveTapped(kjeqView)
            }
        }
    }

}
