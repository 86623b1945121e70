/*
 * A text view that wraps text itself under a Japanese locale, inserting a line break wherever the
 * next character would overflow the width inside the compound padding. setText stores the
 * unwrapped text, and getText and length report that stored text. Whenever the bounds change,
 * onLayout passes the stored text through setText again, so the filter wraps it for the new width.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.text.InputFilter
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import java.util.Locale
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility

class AlignmentEdgeTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {
    private var mText: CharSequence = ""
    private var mBufferType = BufferType.NORMAL

    class TextViewFilter(private val view: TextView) : InputFilter {
        override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence {
            val tp: TextPaint = view.paint
            val paddingWidth = view.width - view.compoundPaddingLeft - view.compoundPaddingRight
            // Before the first layout the width is not yet positive, so the text passes through
            // unwrapped until onLayout sets it again.
            if (paddingWidth <= 0) {
                return source
            }
            val ssb = SpannableStringBuilder()
            var pos = start
            var prevPos = pos
            while (pos < end) {
                // Measures the current segment up to and including this character. For example,
                // with 100px available and 30px per character, "abcd" overflows at d (120px), so
                // the result is "abc", a line break, then "d".
                val width = Layout.getDesiredWidth(source, prevPos, pos + 1, tp)
                if (width > paddingWidth) {
                    ssb.append(source.subSequence(prevPos, pos))
                    ssb.append("\n")
                    prevPos = pos
                } else if (source[pos] == '\n') {
                    ssb.append(source.subSequence(prevPos, pos))
                    prevPos = pos
                }
                ++pos
            }
            if (prevPos < end) {
                ssb.append(source.subSequence(prevPos, end))
            }
            return ssb
        }

    }

    override fun getText(): CharSequence = mText
    override fun length(): Int = mText.length
    override fun setText(text: CharSequence, type: BufferType) {
        mText = text
        mBufferType = type
        super.setText(text, type)
    }

    override fun onLayout(layoutChanged: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Sets the unwrapped text again whenever the bounds change, so wrapping follows the current width.
        if (layoutChanged) {
            super.setText(mText, mBufferType)
        }
        super.onLayout(layoutChanged, left, top, right, bottom)
    }

    init {
        // Property initializers run after the superclass constructor, which resets mText to empty.
        // This line recovers any text the superclass already set from XML attributes.
        mText = super.getText()
        if (CommonUtility.locale == Locale.JAPANESE) {
            val filters = arrayOfNulls<InputFilter>(1)
            filters[0] = TextViewFilter(this)
            // This replaces any existing filters with this one, and text set afterwards passes
            // through it.
            setFilters(filters)
        }
    }
}
