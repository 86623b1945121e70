/*
 * Shows a dynamics level as a horizontal accent-colored line on a bright background. The line is 3
 * dp thick and runs from the left edge across ratio of the view's width. Setting ratio from any
 * thread schedules a redraw on the UI thread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

/**
 * ダイナミクスのゲージ表示用のView
 */
class DynamicsIndicatorView(
    context: Context,
    attrs: AttributeSet
) : View(context, attrs) {

    private val paint = Paint()

    /**
     * Fraction of the width to fill: 0.3 on a 200 px wide view draws 60 px. The value is not
     * clamped here.
     */
    var ratio = DEFAULT_STATE
        set(value) {
            field = value
            CommonUtility.runOnUiThread {
                updateVisual()
            }
        }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.brightBackground))
    }

    private fun updateVisual() {
        CommonUtility.runOnUiThread {
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        paint.apply {
            color = AppColor.accent
            isAntiAlias = false
            strokeWidth = CommonUI.dpToPx(context, 3f)
        }
        // The line is vertically centred in the view.
        val y = height / 2.0f
        canvas.drawLine(0f, y, width * ratio, y, paint)
    }

    companion object {
        const val DEFAULT_STATE = 0.3f
    }
}
