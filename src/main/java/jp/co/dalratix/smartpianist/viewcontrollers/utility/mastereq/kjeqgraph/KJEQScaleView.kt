/*
 * Draws the graph's background grid. Horizontal lines sit at fixed gains and vertical lines at
 * fixed frequencies, placed through the provider's gainToY and freqToX. rebuildGridLines turns
 * these values into cached paths and runs on every size change. onDraw only strokes the cached
 * paths: major lines at width 2, minor lines at width 1. Without a provider the path lists stay
 * empty and nothing is drawn.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import androidx.annotation.ColorInt
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor

/**
 * **KJEQScaleView**
 */
@SuppressLint("ViewConstructor")
class KJEQScaleView: View {

    var infoProvider: GraphDisplayInformationProviding? = null

    /**
     * Values in Hz: decade lines plus the 20 Hz and 20 kHz ends.
     */
    private val majorFreqs = listOf(20.0, 100.0, 1000.0, 10000.0, 20000.0)
    /**
     * The multiples of each decade between the major lines.
     */
    private val minorFreqs = listOf(30.0, 40.0, 50.0, 60.0, 70.0, 80.0, 90.0,
            200.0, 300.0, 400.0, 500.0, 600.0, 700.0, 800.0, 900.0,
            2000.0, 3000.0, 4000.0, 5000.0, 6000.0, 7000.0, 8000.0, 9000.0)
    /**
     * Values in dB; the minor lines fill ±3 to ±12 dB in 3 dB steps.
     */
    private val majorGains = listOf(20.0, 0.0, -20.0)
    private val minorGains = listOf(3.0, 6.0, 9.0, 12.0,
            -3.0, -6.0, -9.0, -12.0)
    private var majorGainLines: MutableList<Path> = mutableListOf()
    private var majorFreqLines: MutableList<Path> = mutableListOf()

    private var minorFreqLines: MutableList<Path> = mutableListOf()
    private var minorGainLines: MutableList<Path> = mutableListOf()

    private val gridPaint: Paint = Paint()

    /**
     * Line lengths come from the provider's size, not the view's own w and h. Each list is cleared
     * before it is refilled, so repeated calls don't stack duplicate lines.
     */
    fun rebuildGridLines() {
        majorGainLines.clear()
        infoProvider?.let {
            for (gain in majorGains) {
                val y = it.gainToY(gain)
                val bodyWidth = it.size.width.toFloat()

                val path = Path().apply {
                    this.moveTo(.0f, y)
                    this.lineTo(bodyWidth, y)
                }
                majorGainLines.add(path)
            }
        }
        minorGainLines.clear()
        infoProvider?.let {
            for (gain in minorGains) {
                val y = it.gainToY(gain)
                val bodyWidth = it.size.width.toFloat()

                val path = Path().apply {
                    this.moveTo(.0f, y)
                    this.lineTo(bodyWidth, y)
                }
                minorGainLines.add(path)
            }
        }
        majorFreqLines.clear()
        infoProvider?.let {
            for (freq in majorFreqs) {
                val x = it.freqToX(freq)
                val bodyHeight = it.size.height.toFloat()

                val path = Path().apply {
                    this.moveTo(x, 0f)
                    this.lineTo(x, bodyHeight)
                }
                majorFreqLines.add(path)
            }
        }
        minorFreqLines.clear()
        infoProvider?.let {
            for (freq in minorFreqs) {
                val x = it.freqToX(freq)
                val bodyHeight = it.size.height.toFloat()

                val path = Path().apply {
                    this.moveTo(x, 0f)
                    this.lineTo(x, bodyHeight)
                }
                minorFreqLines.add(path)
            }
        }
        this.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // One paint serves both line weights, so the width is set before each group.
        gridPaint.strokeWidth = 2f
        for (majorGainLine in majorGainLines) {
            canvas.drawPath(majorGainLine, gridPaint)
        }
        for (majorFreqLine in majorFreqLines) {
            canvas.drawPath(majorFreqLine, gridPaint)
        }
        gridPaint.strokeWidth = 1f
        for (minorGainLine in minorGainLines) {
            canvas.drawPath(minorGainLine, gridPaint)
        }
        for (minorFreqLine in minorFreqLines) {
            canvas.drawPath(minorFreqLine, gridPaint)
        }
    }

    constructor(context: Context, infoProvider: GraphDisplayInformationProviding?): super(context) {
        this.infoProvider = infoProvider
        this.isEnabled = false
    }

    /**
     * onSizeChanged rebuilds the paths so the grid is recomputed whenever the view is resized.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rebuildGridLines()
    }

    companion object {
        @ColorInt private val gridColor: Int = UIColor.eqScaleLine
    }

    init {
        gridPaint.color = gridColor
        gridPaint.style = Paint.Style.STROKE
    }

}
