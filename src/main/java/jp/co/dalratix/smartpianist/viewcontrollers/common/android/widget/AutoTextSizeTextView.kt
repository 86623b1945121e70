/*
 * Keeps its text fitted while autoResize is on by recomputing a size and line count through
 * CommonUI.fitTextSize after every text change and every layout pass. The text size at
 * construction becomes the upper bound. The setters only change stored settings, which take effect
 * at the next text change or layout.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.graphics.Paint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.Pair
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI

/** Text View that auto adjusts text size to fit within the view.
 * If the text size equals the minimum text size and still does not
 * fit, append with an ellipsis.
 */
class AutoTextSizeTextView : AppCompatTextView, TextWatcher {
    private val paint = Paint()
    private var maxTextSize = 0f
    private var minTextSize = 0f
    private var singleLine = false
    private var wrapContentHeightValid = false
    private var wrapContentWidthValid = false
    private var autoResize = true
    fun setIsWrapContentHeightValid(isValid: Boolean) {
        wrapContentHeightValid = isValid
    }

    fun setIsWrapContentWidthValid(isValid: Boolean) {
        wrapContentWidthValid = isValid
    }

    fun setMaxTextSize(maxTextSize: Float) {
        this.maxTextSize = maxTextSize
    }

    fun setMinTextSize(minTextSize: Float) {
        this.minTextSize = minTextSize
    }

    fun setIsSingleLine(isSingleLine: Boolean) {
        singleLine = isSingleLine
    }

    fun setAutoResize(autoResize: Boolean) {
        this.autoResize = autoResize
    }

    fun autoFitText() {
        val pair = CommonUI.fitTextSize(
                this, text.toString() + "", singleLine,
                maxTextSize, minTextSize, paint,
                CommonUI.dpToPx(context, 3f), wrapContentHeightValid, wrapContentWidthValid
        )
        // A null size falls back to the maximum, and a null line count falls back to one line. The
        // size is applied in pixels, and END ellipsizing then trims whatever still overflows.
        val textSize = if (pair.first != null) pair.first!! else maxTextSize
        val lines = if (pair.second != null) pair.second!! else 1
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setLines(lines)
        ellipsize = TextUtils.TruncateAt.END
    }

    constructor(context: Context) : super(context, null) {
        addTextChangedListener(this)
        // This constructor reads no attributes and leaves minTextSize at 0.
        maxTextSize = textSize
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.AutoTextSizeTextView)
        // Attributes are read by position: 0 is autoResize, 1 singleLine, 2 and 3 the wrap-content
        // flags, and 4 minTextSize, whose fallback of 11 is taken as pixels.
        minTextSize = array.getDimension(4, 11f)
        singleLine = array.getBoolean(1, false)
        wrapContentHeightValid = array.getBoolean(2, false)
        wrapContentWidthValid = array.getBoolean(3, false)
        autoResize = array.getBoolean(0, true)
        array.recycle()
        // The watcher is added after the superclass constructor, so text given in XML is first
        // fitted at layout.
        addTextChangedListener(this)
        maxTextSize = textSize
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable) {
        if (autoResize) autoFitText()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (autoResize) {
            autoFitText()
        }
    }

    companion object
}
