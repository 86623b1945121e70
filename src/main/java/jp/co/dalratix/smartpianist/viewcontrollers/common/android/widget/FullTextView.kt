/*
 * TextView that replaces every ASCII space in the text it is given with a non-breaking space
 * (U+00A0), so line wrapping cannot split the text at those spaces; null text goes to the base
 * class unchanged.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class FullTextView(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (text != null) {
           val result = text.toString().replace(" ", "\u00A0").replace("\u3000", "\u3000");
           super.setText(result, type)
        }
        else
        {
            super.setText(text, type)
        }

    }
}
