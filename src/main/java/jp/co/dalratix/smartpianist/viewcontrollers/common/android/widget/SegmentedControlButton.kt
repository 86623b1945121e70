/*
 * Draws a radio button as one segment of a segmented control. The button's own text is kept empty
 * and the real text lives in a private TextView. The constructors read colors and the segment
 * position from XML, and the tintColor setter can later reset all colors at once. setChecked and
 * onSizeChanged feed onDraw, which paints a colored block with inset corners for the segment's
 * position, picks checked or unchecked colors, and draws the fitted text centered.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.SmartPianistApplication
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

@Suppress("DEPRECATION")
class SegmentedControlButton : AppCompatRadioButton {

    private val appDefaultColor = AppColor.defaultColor
    private val uiAccentColor = UIColor.accentColor
    private val uiBackgroundColor = UIColor.backgroundColor
    private val defaultTint = appDefaultColor
    private val tintColorBase = defaultTint

    private var uncheckedTextColor: Int = tintColorBase
    private var checkedTextColor: Int = uiAccentColor
    private var uncheckedFillColor: Int = uiBackgroundColor
    private var checkedFillColor: Int = tintColorBase
    private var fillColor: Int = tintColorBase

    private val paint = Paint()
    /**
     * Radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, as RoundRectShape
     * expects, so only the left corners are rounded by 5 px; rightCornerRadii rounds only the
     * right ones.
     */
    private val leftCornerRadii =
        floatArrayOf(5f, 5f, 0f, 0f, 0f, 0f, 5f, 5f)
    private val zeroCornerRadii =
        floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private val rightCornerRadii =
        floatArrayOf(0f, 0f, 5f, 5f, 5f, 5f, 0f, 0f)

    /**
     * Setting a tint rebuilds every color from it: the checked fill, the unchecked text and the
     * outer fill take the tint, while the unchecked fill and checked text come from UIColor.
     */
    var tintColor: Int = tintColorBase
        set(tintColor) {
            field = tintColor
            uncheckedFillColor = UIColor.backgroundColor
            checkedFillColor = tintColor
            uncheckedTextColor = tintColor
            checkedTextColor = UIColor.accentColor
            fillColor = tintColor
            invalidate()
        }

    internal var roundRectShape: ShapeDrawable? = null
    private var bounds: Rect? = null
    private var centerX: Float = 0.toFloat()
    private var centerY: Float = 0.toFloat()

    private var textView: TextView? = null
    /**
     * Holds text that setText received while textView was still null, during the superclass
     * constructor, so the XML constructor can copy it afterwards.
     */
    private lateinit var xmlText: String

    /**
     * Any value other than 0, 1 or 2 is drawn like the center segment.
     */
    var position: Int = 0        // 0=Left 1=Center 2=Right

    companion object {
        const val START = 0
        const val CENTER = 1
        const val END = 2
    }

    constructor(context: Context) : super(context, null) {
        background = null
        textView = TextView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        background = null
        textView = TextView(context)
        // Copies the text parked in xmlText by the setText call made during super construction
        // into the newly created inner view.
        textView!!.text = xmlText
        // super.getTextSize is used because the overridden getTextSize would read the new inner
        // view rather than the size configured on the button.
        textView!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, super.getTextSize())

        context.obtainStyledAttributes(attrs, R.styleable.SegmentedControlButton).also {
            // Reads styleable entries by index; each falls back to the same default the field
            // started with.
            uncheckedTextColor = it.getInteger(2, tintColorBase)
            checkedTextColor = it.getInteger(4, uiAccentColor)
            uncheckedFillColor = it.getInteger(1, uiBackgroundColor)
            checkedFillColor = it.getInteger(3, tintColorBase)
            fillColor = it.getInteger(0, tintColorBase)
            // XML-built buttons default to the center position, unlike the one-argument
            // constructor, which leaves position at 0.
            position = it.getInt(5, 1)
            it.recycle()
        }
    }

    /**
     *  ボタンテキストは内部のtextViewから取得する
     */
    override fun getText(): CharSequence {
        // textView is null while the superclass constructor runs, so callers then get an empty
        // string.
        return if (textView == null) {
            ""
        } else {
            textView!!.text ?: ""
        }
    }

    override fun getTextSize(): Float {
        return textView?.textSize ?: 0f
    }

    override fun onDraw(canvas: Canvas) {
        paint.isAntiAlias = true

        // Border thickness in pixels; with boundWidth 3, width 100 and height 40, the left
        // segment's inner rect is (3,3,99,37), the center's (1,3,99,37) and the right's
        // (1,3,97,37).
        val boundWidth = Math.round(CommonUI.dpToPx(context, 1.5f)).toInt()
        var dx1 = boundWidth
        var dy1 = boundWidth
        var dx2 = width
        var dy2 = height
        val cornerRadii: FloatArray

        when (position) {
            0 -> {
                dx2 -= boundWidth / 2
                dy2 -= boundWidth
                cornerRadii = leftCornerRadii
            }
            2 -> {
                dx1 = boundWidth / 2
                dx2 -= boundWidth
                dy2 -= boundWidth
                cornerRadii = rightCornerRadii
            }
            1 -> {
                dx1 = boundWidth / 2
                dx2 -= boundWidth / 2
                dy2 -= boundWidth
                cornerRadii = zeroCornerRadii
            }
            else -> {
                dx1 = boundWidth / 2
                dx2 -= boundWidth / 2
                dy2 -= boundWidth
                cornerRadii = zeroCornerRadii
            }
        }

        // The shape is built once, on first draw, from the corner radii of the position current at
        // that time.
        if (roundRectShape == null) {
                val roundRect = RoundRectShape(cornerRadii, null, null)
                roundRectShape =
                    ShapeDrawable(roundRect)
        }

        // 背景色設定
        roundRectShape!!.setBounds(0, 0, width, height)
        // Fills the whole area with fillColor first; the inset rect drawn next covers all but a
        // border of boundWidth.
        roundRectShape!!.paint.color = fillColor
        roundRectShape!!.draw(canvas)

        // ボーダー設定
        if (bounds == null) {
            bounds = Rect(dx1, dy1, dx2, dy2)
        } else {
            bounds!!.set(dx1, dy1, dx2, dy2)
        }
        roundRectShape!!.bounds = bounds!!

        // The checked state picks both the inner fill and the text color.
        if (isChecked) {
            roundRectShape!!.paint.color = checkedFillColor
            paint.color = checkedTextColor
        } else {
            roundRectShape!!.paint.color = uncheckedFillColor
            paint.color = uncheckedTextColor
        }
        roundRectShape!!.draw(canvas)

        val text = getText().toString()
        val size = this.textSize
        // The fitted size is taken from the first element of fitTextSize's result.
        val result = CommonUI.fitTextSize(
            this,
            text,
            false,
            size,
            CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext, 9f),
            paint,
            CommonUI.dpToPx(SmartPianistApplication.getInstance().applicationContext, 5f),
            false,
            false
        )
        val size1 = result.first
        paint.textSize = size1.toFloat()
        paint.textAlign = Paint.Align.CENTER
        val fm = paint.fontMetrics

        // Centers the text vertically. Ascent is negative, so ascent -30 and descent 8 give a
        // baseline of centerY + 11.
        val baseline = centerY - (fm.ascent + fm.descent) / 2
        // Disabled buttons draw their text in a fixed resource color instead of the checked or
        // unchecked text color.
        var backupColor = paint.color
        if (!isEnabled) {
            //  if disabled
            backupColor = ContextCompat.getColor(
                SmartPianistApplication.getInstance(),
                2131034244
            )
        }
        paint.color = backupColor
        canvas.drawText(text, centerX, baseline.toFloat(), paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        // onDraw uses these as the horizontal text anchor and the vertical center.
        centerX = w * 0.5f
        centerY = h * 0.5f
    }

    override fun setChecked(checked: Boolean) {
        super.setChecked(checked)
        // Redraws so that onDraw picks up the checked or unchecked colors.
        invalidate()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // Keeps the radio button's own text empty so that only onDraw paints text. The real text
        // goes to textView, or to xmlText while textView is still null.
        super.setText("", type)
        if (textView == null) {
            xmlText = text.toString()
        } else {
            textView!!.setText(text, type)
        }
    }

    override fun setTextSize(size: Float) {
        textView!!.textSize = size
    }

    override fun setTextSize(unit: Int, size: Float) {
        textView!!.setTextSize(unit, size)
    }
}
