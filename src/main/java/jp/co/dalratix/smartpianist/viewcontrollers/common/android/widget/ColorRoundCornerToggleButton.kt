/*
 * A button that flips an on/off state on each click, reports every change through
 * OnValueChangeListener and draws its own centred label. Styling setters write into the background
 * only when it is a GradientDrawable; otherwise the value is just stored. The fill is backColor
 * while on and clear while off. The init block sets the background resource, reads six styled
 * attributes through the setters, then wires clicks to onClick.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton

import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

/**
 * 色付き・角丸・トグルColorRoundCornerToggleButtonクラス
 */
class ColorRoundCornerToggleButton(context: Context, attrs: AttributeSet) :
    AppCompatButton(context, attrs),
    View.OnClickListener {
    var cornerRadius = 0f
        set(value) {
            field = value
            (this.background as? GradientDrawable)?.cornerRadius = field
        }
    /**
     * setStroke needs both values, so the width and colour setters each reapply the other's
     * current value.
     */
    var borderWidth = 3
        set(value) {
            field = value
            (this.background as? GradientDrawable)?.setStroke(field, borderColor)
        }
    var borderColor = AppColor.defaultColor
        set(value) {
            field = value
            (this.background as? GradientDrawable)?.setStroke(borderWidth, field)
        }
    private var labelX = 0f
    private var labelY = 0f
    var labelTextColor = UIColor.white
    /** ON/OFF状態 (1: ON, 0: OFF) */
    private var state = 0
    var backColor = AppColor.defaultColor
        set(value) {
            field = value
            // The on/off choice is taken from state when backColor is assigned.
            var cl = if (state == 1) field else UIColor.clear
            (this.background as? GradientDrawable)?.setColor(cl)
        }
    private var textPaint = Paint()
    var onValueChangeListener: OnValueChangeListener? = null

    override fun onClick(v: View) {
        if (state == 1) {
            setStateOnOff(0)
        } else {
            setStateOnOff(1)
        }
    }

    /**
     * ラベルテキストを表示する
     *
     * @param canvas Canvasクラス
     */
    public override fun onDraw(canvas: Canvas) {
        // super.onDraw is not called, so the label is drawn only here; the background is still
        // drawn by View.draw.
        textPaint.let {
            it.isAntiAlias = true
            it.color = labelTextColor
            it.textSize = this.textSize
            it.textAlign = Paint.Align.CENTER
            val str = this.text.toString()
            val fn = it.fontMetrics
            val ax = labelX
            // Ascent is negative, so subtracting the mean of ascent and descent centres glyphs:
            // ascent -30, descent 8 gives ay = labelY + 11.
            val ay = labelY - ((fn.ascent + fn.descent) / 2)
            canvas.drawText(str, ax, ay, it)
        }
    }

    /**
     * labelX and labelY stay 0 until the first size change.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        labelX = w * 0.5f
        labelY = h * 0.5f
    }

    /**
     * 背景色の設定
     *
     * @param color 色
     */
    override fun setBackgroundColor(color: Int) {
        // Routing through backColor updates the GradientDrawable fill instead of replacing the
        // background.
        backColor = color
    }

    /**
     * スイッチのON/OFFの設定
     *
     * 押されていない状態がOFF
     * 押された状態ON
     *
     * @param isOn ON/OFF指定
     */
    fun setOnOff(isOn: Boolean) {
        if (isOn) {
            setStateOnOff(1)
        } else {
            setStateOnOff(0)
        }
    }

    /**
     * ON/OFF状態の設定
     *
     * @param isOn ON/OFF状態の設定
     */
    private fun setStateOnOff(isOn: Int) {
        state = isOn
        // The listener fires on every call, even when state is unchanged; during init it is still
        // null.
        onValueChangeListener?.onValueChanged(this, isOn == 1)
    }

    /**
     * 値が変化したことを通知するリスナをセットするためのインターフェース
     *
     */
    interface OnValueChangeListener {
        fun onValueChanged(view: View, value: Boolean)
    }

    companion object {
        /** デフォルト値 */
        private const val defaultValue = 0
    }

    init {
        // The background must be set first so the setters below find the GradientDrawable, and
        // state before backColor so the initial fill matches it.
        setBackgroundResource(R.drawable.selector_basictab_ios)
        val array = context.obtainStyledAttributes(attrs, R.styleable.ColorRoundCornerToggleButton)
        setStateOnOff(array.getInteger(5, 0))
        cornerRadius = array.getFloat(3, defaultValue.toFloat())
        borderWidth = array.getInteger(2, 3)
        borderColor = array.getInteger(1, AppColor.defaultColor)
        labelTextColor = array.getInteger(4, UIColor.white)
        backColor = array.getInteger(0, AppColor.defaultColor)
        array.recycle()
        setOnClickListener {
            onClick(it)
        }
    }
}
