/*
 * Draws the EQ graph from the provider's data. The combined response is stroked as a white line
 * through curvePoints. Each band's curve is then filled in its own color, with the outline closed
 * along the 0 dB line from the minimum to the maximum display frequency. Paths are kept between
 * frames and reset before each rebuild. requestRedraw passes invalidate to
 * CommonUtility.runOnUiThread.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import jp.co.dalratix.smartpianist.R
import jp.co.dalratix.smartpianist.viewcontrollers.common.CommonUtility
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

class KJEQGraphCurveView : View {

    /**
     * While null, onDraw draws nothing.
     */
    var provider: GraphDisplayDetailInformationProviding? = null
    private val curvePath = Path()
    private val curvePaint = Paint()
    private val bandPaths: MutableList<Path> = mutableListOf()
    private val bandPaints: MutableList<Paint> = mutableListOf()

    /**
     * Indexed by band, so more than five bands would throw in onDraw.
     */
    private val bandColors = arrayListOf(
            ResourcesCompat.getColor(resources, R.color.eq_band_1, null),
            ResourcesCompat.getColor(resources, R.color.eq_band_2, null),
            ResourcesCompat.getColor(resources, R.color.eq_band_3, null),
            ResourcesCompat.getColor(resources, R.color.eq_band_4, null),
            ResourcesCompat.getColor(resources, R.color.eq_band_5, null))

    fun requestRedraw() {
        CommonUtility.runOnUiThread {
            this.invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without the reset, the lineTo calls would extend the previous frame's path.
        curvePath.reset()
        provider?.apply {
            curvePoints.let {
                // first() throws on an empty list, so curvePoints needs at least one point
                // whenever a provider is set.
                curvePath.moveTo(it.first().x, it.first().y)
                for (point in it.subList(1, it.size)) {
                    curvePath.lineTo(point.x, point.y)
                }
                canvas.drawPath(curvePath, curvePaint)
            }
        }
        bandPaths.forEach { it.reset() }
        provider?.apply {
            val minFreq = minimumDisplayFreq
            val maxFreq = maximumDisplayFreq

            // Both points sit at 0 dB at the graph's ends; prepending and appending them closes
            // each band's fill against that line.
            val start = PointF(freqToX(minFreq), gainToY(0.toDouble()))
            val end = PointF(freqToX(maxFreq), gainToY(0.toDouble()))

            for (i in 0 until bandParameters.count()) {
                val points = getBandCurvePoints(i).toMutableList()

                points.apply {
                    // Because i counts up from 0, a path missing at index i is appended at exactly
                    // index i.
                    val path = bandPaths.elementAtOrNull(i) ?: Path().apply { bandPaths.add(this) }

                    add(0, start)
                    add(end)

                    path.moveTo(first().x, first().y)
                    for (point in subList(1, size)) {
                        path.lineTo(point.x, point.y)
                    }
                    canvas.drawPath(path, bandPaints.elementAtOrNull(i) ?: Paint().apply {
                        this.color = bandColors[i]
                        this.isAntiAlias = true

                        this.style = Paint.Style.FILL
                    })
                }
            }
        }
    }

    constructor(context: Context): super(context)

    companion object {
        @ColorInt private val curveColor: Int = UIColor.white
    }

    init {
        curvePaint.apply {
            color = curveColor
            strokeWidth = 5.0f
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }

}
