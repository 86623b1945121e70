/*
 * Draws a horizontal mic input level meter as four colored bands. setup turns the value limits
 * into two value spans: green from minValue to greenThreshold, and red from greenThreshold to
 * maxValue. updateSegments maps currentValue onto pixel widths. The green part gets 1 -
 * redZoneRatio of the view width and the red part gets the rest. It then invalidates the view so
 * dispatchDraw paints the bands. setup must run before updateSegments, so that the spans used as
 * divisors are set.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mic

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.databinding.ViewMicinputlevelBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor

class MicInputLevelView : LinearLayout {

    companion object {
        /**
         * Used as the red input whenever currentValue has not passed greenThreshold.
         */
        const val ZERO_INDEX = 0

        /**
         * JvmStatic lets Java code and binding adapters call this on the class.
         */
        @JvmStatic
        fun setupView(v: MicInputLevelView, animated: Boolean) {
            v.setup(animated)
        }
    }

    private var boundary3 = 0
    private var viewWidth = 0
    private var viewHeight = 0

    private val zone1Paint = Paint()
    private val zone2Paint = Paint()
    private val zone3Paint = Paint()
    private val zone4Paint = Paint()

    var minValue = 0
    var currentValue = 0
    private var redRange = 0.toFloat()
    private var greenRange = 0.toFloat()
    private var zone1Width = 0
    private var zone2Width = 0
    private var zone3Width = 0
    private var zone4Width = 0
    private var boundary1 = 0
    private var boundary2 = 0
    var maxValue = 100
    var greenThreshold = 90
    private var redZoneRatio = 0.15f

    /**
     * Share of the width given to the green part: 0.85 with the default redZoneRatio.
     */
    private val greenZoneDisplayRatio: Float
        get() = 1.0f - redZoneRatio

    private lateinit var binding: ViewMicinputlevelBinding

    constructor(context: Context, attrs: AttributeSet)
        : super(context, attrs) {

        // Inflates the layout attached to this view. Its inner layout later supplies the meter's
        // size.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.view_micinputlevel, this, true)

        // The paints follow the drawing order from left to right: filled green, unfilled green,
        // filled red, unfilled red.
        zone1Paint.isAntiAlias = true
        zone1Paint.color = AppColor.micLevelGreenZoneActive
        zone2Paint.isAntiAlias = true
        zone2Paint.color = AppColor.micLevelGreenZoneInactive
        zone3Paint.isAntiAlias = true
        zone3Paint.color = AppColor.micLevelRedZoneActive
        zone4Paint.isAntiAlias = true
        zone4Paint.color = AppColor.micLevelRedZoneInactive
    }

    private fun setup(animated: Boolean) {
        redRange = (maxValue - greenThreshold).toFloat()
        greenRange = (greenThreshold - minValue).toFloat()
        updateSegments()
    }

    fun updateSegments() {

        // The size is read on every call. Before layout both values are 0, so all zones round to 0
        // and nothing is drawn.
        viewWidth = binding.micInputLevelLayout.width
        viewHeight = binding.micInputLevelLayout.height

        // Example with width 200, limits 0..100, threshold 90 and current 95. The red input is 5
        // and the green input is capped at 90. Green gets 170 px, all filled. Red gets 30 px, of
        // which 5/10 = 15 px is filled. Values outside minValue..maxValue give negative widths.
        val measuredRedInput = (if (currentValue <= greenThreshold) {
            ZERO_INDEX
        } else {
            currentValue - greenThreshold
        }).toFloat()
        val measuredGreenInput = (if (currentValue >= greenThreshold) {
            greenRange
        } else {
            currentValue - minValue
        }).toFloat()

        val greenZoneDisplayWidth = viewWidth * greenZoneDisplayRatio
        val greenWidth = greenZoneDisplayWidth * measuredGreenInput / greenRange
        val yellowGreenWidth = greenZoneDisplayWidth - greenWidth

        val redZoneDisplayWidth = viewWidth * redZoneRatio
        val redWidth = measuredRedInput * redZoneDisplayWidth / redRange
        val yellowWidth = redZoneDisplayWidth - redWidth

        zone1Width = Math.round(greenWidth)
        zone2Width = Math.round(yellowGreenWidth)
        zone3Width = Math.round(redWidth)
        zone4Width = Math.round(yellowWidth)

        // The boundaries are cumulative x positions. The last band runs to viewWidth, so any
        // rounding remainder ends up there.
        boundary1 = zone1Width
        boundary2 = boundary1 + zone2Width
        boundary3 = boundary2 + zone3Width

        invalidate()
    }

    /**
     * Paints each band at full height, left to right, and skips bands whose width is not positive.
     */
    public override fun dispatchDraw(canvas: Canvas?) {

        if (canvas == null) return

        // 数値がマイナスになる可能性があるのでチェックしている。
        if (0 < zone1Width)
            canvas.drawRect(Rect(0, 0, boundary1, viewHeight), zone1Paint)

        if (0 < zone2Width)
            canvas.drawRect(Rect(boundary1, 0, boundary2, viewHeight), zone2Paint)

        if (0 < zone3Width)
            canvas.drawRect(Rect(boundary2, 0, boundary3, viewHeight), zone3Paint)

        if (0 < zone4Width)
            canvas.drawRect(Rect(boundary3, 0, viewWidth, viewHeight), zone4Paint)
    }
}
