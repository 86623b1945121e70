/*
 * Single-line text view that shows new text ellipsized at the end and switches to an endlessly
 * repeating marquee 3000 ms after the latest setText.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.android.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    init {
        marqueeRepeatLimit = -1
        isFocusable = true
        isFocusableInTouchMode = true
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.END
    }

    /**
     * Always returning true lets the marquee run without the view being really selected.
     */
    override fun isSelected(): Boolean {
        return true
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        ellipsize = TextUtils.TruncateAt.END
        invalidate()
        // All instances share one main-looper handler, and each view posts with itself as the
        // token. Removing by token therefore cancels only this view's pending switch, so a quick
        // second setText restarts the 3000 ms delay.
        mainHandler.removeCallbacksAndMessages(this)
        mainHandler.postAtTime({
            ellipsize = TextUtils.TruncateAt.MARQUEE
            invalidate()
        }, this, SystemClock.uptimeMillis() + 3000)
        super.setText(text, type)
    }

    private companion object {
        val mainHandler = Handler(Looper.getMainLooper())
    }
}
