/*
 * Runs once, just before the graph first draws. It loads the stored frequency and gain of each
 * band from MasterEQController and places every band point without animation, then requests a
 * curve redraw. It also adds gain and frequency labels as child views positioned through the info
 * provider. Frequencies are set before gains, and setBandGain starts from the point's current
 * center, so each point keeps the x that its frequency gave it.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import android.view.ViewTreeObserver
import jp.co.dalratix.smartpianist.parametercontroller.utility.MasterEQController
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqBand

internal class PreDrawListener(private val kjeqView: KJEQView) :
    ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean {
        // Unregistered first; otherwise this would run before every frame and add another set of
        // labels each time.
        kjeqView.getViewTreeObserver().removeOnPreDrawListener(this)

        // update the positions of all the band indicators to match the
        // loaded mastereq settings.
        val masterEQ: MasterEQController = MasterEQController.instance

        val view1 = kjeqView.binding.point1
        val band1 = kjeqView.getBandForView(view1)
        // A stored frequency with no matching KJFreq makes the force-unwrap throw.
        kjeqView.setBandFrequency(band1, KJFreq.fromFrequency(masterEQ.getFreqEnum(MasterEqBand.band1).frequency)!!, false)

        val view2 = kjeqView.binding.point2
        val band2 = kjeqView.getBandForView(view2)
        kjeqView.setBandFrequency(band2, KJFreq.fromFrequency(masterEQ.getFreqEnum(MasterEqBand.band2).frequency)!!, false)

        val view3 = kjeqView.binding.point3
        val band3 = kjeqView.getBandForView(view3)
        kjeqView.setBandFrequency(band3, KJFreq.fromFrequency(masterEQ.getFreqEnum(MasterEqBand.band3).frequency)!!, false)

        val view4 = kjeqView.binding.point4
        val band4 = kjeqView.getBandForView(view4)
        kjeqView.setBandFrequency(band4, KJFreq.fromFrequency(masterEQ.getFreqEnum(MasterEqBand.band4).frequency)!!, false)

        val view5 = kjeqView.binding.point5
        val band5 = kjeqView.getBandForView(view5)
        kjeqView.setBandFrequency(band5, KJFreq.fromFrequency(masterEQ.getFreqEnum(MasterEqBand.band5).frequency)!!, false)

        // Stored gains are in decibels; a value KJGain cannot represent throws at the unwrap
        // below.
        val gain1 =KJGain.fromDecibels(masterEQ.getGain(MasterEqBand.band1))

        kjeqView.setBandGain(band1, gain1!!, false)

        val gain2 =KJGain.fromDecibels(masterEQ.getGain(MasterEqBand.band2))

        kjeqView.setBandGain(band2, gain2!!, false)

        val gain3 =KJGain.fromDecibels(masterEQ.getGain(MasterEqBand.band3))

        kjeqView.setBandGain(band3, gain3!!, false)

        val gain4 =KJGain.fromDecibels(masterEQ.getGain(MasterEqBand.band4))

        kjeqView.setBandGain(band4, gain4!!, false)

        val gain5 =KJGain.fromDecibels(masterEQ.getGain(MasterEqBand.band5))

        kjeqView.setBandGain(band5, gain5!!, false)

        // The points have moved, so the curve is asked to redraw.
        kjeqView.graphCurveView!!.requestRedraw()


        // X and Y label values
        val context = kjeqView.getContext()
        val resources = context.getResources()
        // The pixel dimension divided by scaledDensity gives sp, which setTextSize expects; for
        // example, 24 px at density 2.0 gives 12.
        val yLabelTextSize =  Math.round(resources.getDimension(2131100574)/resources.displayMetrics.scaledDensity)
        // Gain labels are 100×64, placed left of the view's own origin at x -100 and centered
        // vertically on the gain; gainToY of 200 gives a top of 168.
        for (yLabel in kjeqView.xLabelValues.entries) {
            val yLabelView = TextView(context)
            yLabelView.setTextSize(yLabelTextSize.toFloat())
            yLabelView.text = yLabel.value
            yLabelView.gravity = Gravity.CENTER_VERTICAL or Gravity.END
            yLabelView.setPadding(0,0,5,0)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.width = 100
            layoutParams.height = 64
            kjeqView.addView(yLabelView, layoutParams)

            val yLabelX = -layoutParams.width.toFloat()
            val yLabelY = kjeqView.infoProvider!!.gainToY(yLabel.key.toDouble()) - layoutParams.height / 2.0f

            yLabelView.setY(yLabelY.toFloat())
            yLabelView.setX(yLabelX)
        }

        // Frequency labels are 100 wide, centered on freqToX and placed at the provider's height,
        // which is below the graph.
        for (xLabel in kjeqView.yLabelValues.entries) {
            val xLabelView = TextView(context)
            xLabelView.setTextSize(yLabelTextSize.toFloat())
            xLabelView.text = xLabel.value
            xLabelView.gravity = Gravity.CENTER_HORIZONTAL
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.width = 100
            kjeqView.addView(xLabelView, layoutParams)

            val xLabelX = kjeqView.infoProvider!!.freqToX(xLabel.key.toDouble()) - layoutParams.width / 2.0f
            val xLabelY = kjeqView.infoProvider!!.size.height.toFloat()

            xLabelView.setX(xLabelX.toFloat())
            xLabelView.setY(xLabelY)

        }

        // Returning true lets this frame go on to draw.
        return true
    }
}
