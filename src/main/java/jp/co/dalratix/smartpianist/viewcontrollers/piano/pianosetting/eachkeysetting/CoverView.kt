/*
 * Draws a signed value bar over each key frame. The owner fills in the frames, the value map, the
 * value range and an index offset, then a redraw runs onDraw. Frame i shows the value stored at
 * index i plus the offset, with the bar measured from the vertical center of this view.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.piano.pianosetting.eachkeysetting

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.support.v4.media.session.MediaSessionCompat
import android.view.View
import java.util.ArrayList
import java.util.LinkedHashMap
import jp.co.dalratix.smartpianist.model.global.datatype.IntegerParamInfo
import jp.co.dalratix.smartpianist.newarchitecture.interfaceadapter.data.NO_PID as pid
import jp.co.dalratix.smartpianist.viewcontrollers.common.AppColor

class CoverView(context: Context) : View(context) {
    /**
     * Key rectangles in key order; the graph view clears and refills this list on each of its
     * draws.
     */
    var keyDrawFrames: MutableList<RectF> = ArrayList()
    /**
     * Values keyed by key index; a frame only draws when the map has an entry at its shifted
     * index.
     */
    var keyDrawValues: Map<Int, Int> = LinkedHashMap()
    var keyDrawValueRange: IntegerParamInfo = IntegerParamInfo(pid, 0, 0, 0)
    var keyIndexOffset: Int = 0

    private val paint = Paint()

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    init {
        paint.isAntiAlias = true
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        val centerY = MediaSessionCompat.T1(MediaSessionCompat.f1(this)).height / 2.0f

        // Nothing is drawn until both the frames and the values have at least one entry.
        if ((keyDrawFrames.size == DEFAULT_INDEX) || (keyDrawValues.size == DEFAULT_INDEX)) {
            return
        }

        keyDrawFrames.forEachIndexed { index, frame ->
            // A negative offset draws nothing
            if (keyIndexOffset < 0) {
                return@forEachIndexed
            }
            val currentIndex = index + keyIndexOffset
            // This returns from onDraw itself, not just from this key: later frames have larger
            // indices, so they would be out of range too.
            if (currentIndex >= keyDrawValues.size) {
                return
            }

            val value: Int = keyDrawValues[currentIndex]!!
            // A zero value would make a zero-height bar, so it is skipped.
            if (value == 0) {
                return@forEachIndexed
            }

            // Bars grow up from the vertical center for positive values and down for negative ones
            val length =
                (centerY * (keyDrawValues[currentIndex]!!.toDouble() /
                        ((keyDrawValueRange.max - keyDrawValueRange.min) / 2))).toFloat()
            // Length scales the value by half the range span, so a value equal to half the span
            // reaches the view edge. For example, centerY 50, min -64 and max 63 give 127 / 2 = 63
            // in integer division, and value 21 gives length 16.67, a bar from 33.33 to 50.
            val rectTop = centerY - length
            val rect: RectF = if (length >= DEFAULT_INDEX) {
                RectF(
                    MediaSessionCompat.H1(frame).x,
                    rectTop,
                    MediaSessionCompat.H1(frame).x + MediaSessionCompat.U1(frame).width,
                    rectTop + length)
            } else {
                // Here length is negative, so rectTop lies below the center and rectTop + length
                // is the center. Value -21 in the example above gives a bar from 50 down to 66.67.
                RectF(
                    MediaSessionCompat.H1(frame).x,
                    rectTop + length,
                    MediaSessionCompat.H1(frame).x + MediaSessionCompat.U1(frame).width,
                    rectTop)
            }

            paint.color = AppColor.valueBar
            canvas?.drawRect(rect, paint)
        }
    }
}
