/*
 * Draws a small filled circle centred in the view that starts hidden and appears only briefly.
 * flashLamp hands the view to BeatLampFlashLampAction, which sets alpha to 1 and posts a callback
 * on the main-looper handler that sets alpha back to 0 after flashInterval.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.style.stylemain.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUI
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class BeatLampView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    private var color = ContextCompat.getColor(context, R.color.danger)
    private var borderColor = UIColor.clear
    private var diameter = CommonUI.dpToPx(context, 3f)

    private val paint = Paint()
    /**
     * Main-looper handler that BeatLampFlashLampAction uses to schedule the hide, so the alpha
     * reset runs on the UI thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    /**
     * Given in seconds; the action multiplies it by 1000, so 0.12 becomes a 120 ms flash.
     */
    internal val flashInterval: Double = 0.12

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.BeatLampView)
        // Styled attributes are read by index: 2 for the fill color, 0 for the border color and 1
        // for the diameter, each falling back to the defaults above.
        color = array.getInteger(2, ContextCompat.getColor(context, R.color.danger))
        borderColor = array.getInteger(0, ContextCompat.getColor(context, R.color.brightBackground))
        diameter =
            array.getDimension(1, diameter)

        array.recycle()

        // Starts invisible; only flashLamp makes it visible.
        alpha = 0f
    }

    override fun onDraw(canvas: Canvas) {
        val originX = width / 2.0f
        val originY = height / 2.0f
        val radius = diameter / 2.0f

        paint.color = color
        paint.isAntiAlias = true
        canvas.drawCircle(originX, originY, radius, paint)
    }

    /** Shows the lamp for flashInterval, then hides it again. */
    fun flashLamp() = BeatLampFlashLampAction(this)()
}
