/*
 * Holds text with java.text attributes and turns its size and font attributes into an Android
 * TextPaint. The overrides drop attribute calls on empty text, and createTextPaint reads the
 * attributes back through the base class iterator.
 */
package jp.co.dalratix.smartpianistcore.android

import android.content.Context
import android.graphics.Typeface
import android.text.TextPaint

import java.awt.font.TextAttribute
import java.text.AttributedCharacterIterator
import java.text.AttributedString

import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI

class AttributedStringEx(val context: Context, val rawText: String) : AttributedString(rawText) {

    val textLength: Int
        get() = rawText.length

    /**
     * AttributedString throws IllegalArgumentException for attributes on zero-length text, so
     * empty text silently keeps none; all three overrides share this guard.
     */
    override fun addAttribute(attribute: AttributedCharacterIterator.Attribute?, value: Any?) {
        if (rawText.isEmpty()) {
            return
        }
        super.addAttribute(attribute, value)
    }

    override fun addAttribute(attribute: AttributedCharacterIterator.Attribute?, value: Any?, beginIndex: Int, endIndex: Int) {
        if (rawText.isEmpty()) {
            return
        }
        super.addAttribute(attribute, value, beginIndex, endIndex)
    }

    override fun addAttributes(attributes: Map<out AttributedCharacterIterator.Attribute, *>?, beginIndex: Int, endIndex: Int) {
        if (rawText.isEmpty()) {
            return
        }
        super.addAttributes(attributes, beginIndex, endIndex)
    }

    /**
     * Reads only the first character's attributes, since a fresh iterator starts at index 0; a
     * missing size or font leaves the TextPaint default.
     */
    fun createTextPaint(): TextPaint {
        val textPaint = TextPaint()
        (iterator.getAttribute(TextAttribute.SIZE) as Float?)?.let {
            textPaint.textSize = CommonUI.convertFontSize(context = context, fontSize = it)
        }
        (iterator.getAttribute(TextAttribute.FONT) as Typeface?)?.let {
            textPaint.typeface = it
        }
        return textPaint
    }

    override fun toString(): String {
        return rawText
    }
}
