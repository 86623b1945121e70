/*
 * A frame that stacks a Circle child drawing a progress ring and, above it, a centred text label.
 * Setting ratio, barCount or isInFill stores the value and posts updateLabel to the UI thread.
 * updateLabel rewrites the label and invalidates the Circle, while the frame itself draws nothing.
 * The ring sweeps clockwise from the top by ratio of a full turn and is drawn as three nested
 * arcs: black outer, white middle and black inner.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

/**
 * スタイルセクション遷移タイミング用のView
 */
class SectionChangeTimingCircleView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * The circle is added before the label, so the label is drawn over the ring.
     */
    private val circle = Circle(context)
    private val barCountLabel = MyTextView(context)
    private val fontSize = 30f

    /**
     * Fraction of a full turn, so the default 0.25 sweeps 90 degrees.
     */
    var ratio = 0.25f
        set(value) {
            field = value
            CommonUtility.runOnUiThread {
                updateLabel(this)
            }
        }

    // Null means no designated count.
    var barCount: Int? = null
        set(value) {
            field = value
            CommonUtility.runOnUiThread {
                updateLabel(this)
            }
        }

    /**
     * Replaces the count with "F" only while barCount is non-null.
     */
    var isInFill = false
        set(value) {
            field = value
            CommonUtility.runOnUiThread {
                updateLabel(this)
            }
        }

    init {
        addView(circle)
        // The label fills the whole frame and is centred by gravity, which puts its text over the
        // ring's centre.
        barCountLabel.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        ).apply {
            leftMargin = 0
            topMargin = 0
        }
        barCountLabel.setTextColor(ContextCompat.getColor(context, R.color.foreground))
        barCountLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize)
        barCountLabel.gravity = Gravity.CENTER

        addView(barCountLabel)
    }

    /**
     * @suppress
     */
    class MyTextView(context: Context) : AppCompatTextView(context, null)

    override fun onDraw(canvas: Canvas) {
        // do nothing here (see Circle.onDraw)
    }

    companion object {
        /**
         * When barCount is null the label is empty whatever isInFill is. When barCount is 3 the
         * label shows "3", or "F" if isInFill is true.
         */
        private fun updateLabel(view: SectionChangeTimingCircleView) {
            view.barCountLabel.text = view.barCount?.let { barCount ->
                if (view.isInFill) {
                    "F"
                } else {
                    barCount.toString()
                }
            } ?: ""
            // The Circle reads ratio from the outer view at draw time, so invalidating it picks up
            // the new sweep.
            view.circle.invalidate()
        }
    }

    /**
     * @suppress
     */
    inner class Circle(context: Context) : View(context) {
        private val outerPaint = Paint()
        private val middlePaint = Paint()
        private val innerPaint = Paint()
        private var innerStrokeWidth = 2f
        private var outerStrokeWidth = 1f

        init {
            // The stroke widths are converted once from dp to pixels.
            innerStrokeWidth = CommonUI.dpToPx(context, innerStrokeWidth)
            outerStrokeWidth = CommonUI.dpToPx(context, outerStrokeWidth)
        }

        override fun onDraw(canvas: Canvas) {
            // Uses half the shorter side, so the arcs fit in a square centred in the view.
            val radius = if (width / 2f <= height / 2f) {
                width / 2f
            } else {
                height / 2f
            }

            val left = width / 2f - radius
            val top = height / 2f - radius
            val right = width / 2f + radius
            val bottom = height / 2f + radius

            outerPaint.apply {
                isAntiAlias = true
                color = UIColor.black
                style = Paint.Style.STROKE
                strokeWidth = outerStrokeWidth
            }

            // Only the outer arc truncates to whole degrees: ratio 0.333 gives 119.88, which is
            // drawn as 119, while the middle and inner arcs use the exact value.
            val progressAngle = (360f * this@SectionChangeTimingCircleView.ratio).toInt().toFloat()
            // On an Android canvas 270 degrees points straight up, and positive sweeps run
            // clockwise.
            canvas.drawArc(left, top, right, bottom, 270f, progressAngle, false, outerPaint)

            middlePaint.apply {
                isAntiAlias = true
                color = UIColor.white
                style = Paint.Style.STROKE
                strokeWidth = innerStrokeWidth
            }
            // Inset by the outer stroke width so the white arc sits inside the black outer arc.
            canvas.drawArc(
                left + outerStrokeWidth,
                top + outerStrokeWidth,
                right - outerStrokeWidth,
                bottom - outerStrokeWidth,
                270f,
                360f * this@SectionChangeTimingCircleView.ratio,
                false,
                middlePaint
            )

            innerPaint.apply {
                isAntiAlias = true
                color = UIColor.black
                style = Paint.Style.STROKE
                strokeWidth = outerStrokeWidth
            }
            // Inset by both stroke widths so the inner black arc sits inside the white one.
            canvas.drawArc(
                left + outerStrokeWidth + innerStrokeWidth,
                top + outerStrokeWidth + innerStrokeWidth,
                right - outerStrokeWidth - innerStrokeWidth,
                bottom - outerStrokeWidth - innerStrokeWidth,
                270f,
                360f * this@SectionChangeTimingCircleView.ratio,
                false,
                innerPaint
            )
        }
    }
}
