package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

/**
 * Animation class used to increase or decrease size of the view.
 *
 * @param[view] : View to be animated.
 * @param[fromWidth] : Width at the start.
 * @param[fromHeight] : Height at the start.
 * @param[toWidth] : Width at the end.
 * @param[toHeight] : Height at the end.
 * @param[durationMS] : Duration of animation.
 */
class ResizeAnimator(
        val view: View,
        val fromWidth: Float, val fromHeight: Float,
        val toWidth: Float, val toHeight: Float,
        durationMS: Int): Animation() {

    init {
        // The duration is given in milliseconds and widened to Long for Animation.
        setDuration(durationMS.toLong())
    }

    /**
     * Transform function implemented from parent class.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        // Linear interpolation from start to end. For example, 100 to 300 at interpolatedTime 0.25
        // gives 150, and shrinking works the same way because the difference is negative.
        val newHeight = (toHeight - fromHeight) * interpolatedTime + fromHeight
        val newWidth = (toWidth - fromWidth) * interpolatedTime + fromWidth

        // The view must already have layout params. The existing object is changed in place, not
        // replaced.
        val lp = view.layoutParams
        // toInt truncates toward zero, so 150.9 becomes 150px.
        lp.height = newHeight.toInt()
        lp.width = newWidth.toInt()
        // A change to layoutParams only takes effect on the next layout pass, so each frame
        // requests one.
        view.requestLayout()
    }
}
