/*
 * Draws an EQ graph with five draggable band points from a data-binding layout, a scale view, a
 * curve view above it, and gain and frequency labels around the plot area. A band point is placed
 * by turning a parameter into a coordinate through the curve view's provider. The dropped
 * coordinate is snapped to the nearest allowed frequency and gain and turned back into a
 * coordinate, so a point sits on a value the parameter can hold. Touches on the points and on the
 * view share one touch listener. Pinches go through a ScaleGestureDetector whose listener reports
 * through notifyScale. The provider must be set, through infoProvider, before sizing or
 * positioning runs.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ScaleGestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import jp.co.dalratix.smartpianist.databinding.ViewKjeqBinding
import jp.co.dalratix.smartpianist.viewcontrollers.common.ActivityStore
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIColor
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqBand
import jp.co.dalratix.smartpianist.viewcontrollers.common.rect

class KJEQView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {}

    lateinit var binding: ViewKjeqBinding


    /**
     * Visible bounds in screen coordinates, recomputed on every size change by adding the current
     * activity's screen offset.
     */
    private val globalRect = Rect()
    private val centerPoint = PointF()
    /**
     * One color per band in band order, resolved once in init.
     */
    var bandColors: List<Int>
    /**
     * Per-band flags indexed by band ordinal; hasAnyEnabledBand reads both arrays, and the pinch
     * listener clears the right-hand flag of the band it was scaling.
     */
    val leftBandActive =
        booleanArrayOf(false, false, false, false, false)
    val rightBandActive =
        booleanArrayOf(false, false, false, false, false)

    var delegate: KJEQViewDelegate? = null
    /**
     * Hands the same provider to the curve view and the scale view; the curve view's copy is what
     * the band positioning methods and onSizeChanged read, so it must be assigned before they run.
     */
    var infoProvider: GraphDisplayDetailInformationProviding? = null
        set(newValue) {
            field = newValue
            graphCurveView!!.provider = field
            scaleView!!.infoProvider = field
        }

    /**
     * The old band's point loses its selected state before the field changes, then the new one
     * gains it; assigning the band already selected leaves it selected.
     */
    var selectedBand = MasterEqBand.band1
        set(value) {
            getBandPointView(selectedBand).isSelected = false
            field = value
            getBandPointView(selectedBand).isSelected = true
        }

    private var xLabels: MutableList<TextView> = mutableListOf()
    private var yLabels: MutableList<TextView> = mutableListOf()

    /**
     * Keys are gains in decibels, passed to gainToY to place each label vertically.
     */
    var xLabelValues: Map<Int, String> = mapOf(
        Pair(12, "12"),
        Pair(9, "9"),
        Pair(6, "6"),
        Pair(3, "3"),
        Pair(0, "0"),
        Pair(-3, "-3"),
        Pair(-6, "-6"),
        Pair(-9, "-9"),
        Pair(-12, "-12")
    )

    /**
     * Keys are frequencies in hertz, placed along the horizontal axis through freqToX; for example
     * 1000 is shown as "1K".
     */
    var yLabelValues: Map<Int, String> = mapOf(
        Pair(20, "20"),
        Pair(50, "50"),
        Pair(100, "100"),
        Pair(500, "500"),
        Pair(1000, "1K"),
        Pair(5000, "5K"),
        Pair(10000, "10K"),
        Pair(20000, "20K")
    )

    var labelFontSize: Float = 14.0f
    var labelColor: Int = UIColor.gray

    /// Final labels and ticks will have this much padding beyond the graph area
    var yLabelRightOffset: Float = -3.0f

    /**
     * Registered in init outside edit mode; it unregisters itself on its first call and is also
     * removed on detach.
     */
    private val mOnPreDrawListener = PreDrawListener(this)

    private val mOnScaleGestureListener = ScaleGestureListener(this)

    val onTouchListener: View.OnTouchListener = KJEQViewTouchListener(this)

    private var scaleGestureDetector: ScaleGestureDetector? = null

    /** Hands a touch on the graph to the pinch detector. */
    internal fun handleScaleTouch(event: MotionEvent): Boolean = scaleGestureDetector?.onTouchEvent(event) ?: false

    var graphCurveView: KJEQGraphCurveView? = null
    private var scaleView: KJEQScaleView? = null
    init {
        bandColors = listOf<Int>(
            ContextCompat.getColor(context, 2131034662),
            ContextCompat.getColor(context, 2131034664),
            ContextCompat.getColor(context, 2131034666),
            ContextCompat.getColor(context, 2131034668),
            ContextCompat.getColor(context, 2131034670))

        // create 5 band point views
        binding = DataBindingUtil.inflate<ViewKjeqBinding>(LayoutInflater.from(context), 2131493256, this, true)

        // enable interaction
        isClickable = true

        // create and attach the graph/scale views
        scaleGestureDetector = ScaleGestureDetector(context, mOnScaleGestureListener)

        // The inflated layout, with its band points, is attached first, so the views added here
        // draw above it.
        val graphCurveView = KJEQGraphCurveView(context).apply {
            this@KJEQView.graphCurveView = this
        }
        KJEQScaleView(context, infoProvider).apply {
            this@KJEQView.scaleView = this@apply
        }

        // This is the scale view that is kept and added; its info provider starts null and is
        // filled in when infoProvider is set.
        val scaleView =
            KJEQScaleView(
                context,
                null
            ).apply {
                this@KJEQView.scaleView = this@apply
            }

        // Scale view first, curve view second, so the curve draws over the grid.
        addView(scaleView, LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        addView(graphCurveView, LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        // The layout preview skips touch wiring and the pre-draw settings load, which reads
        // MasterEQController.
        if (!isInEditMode()) {
            // attach touch event target handlers
            binding.point1.setOnTouchListener(onTouchListener)
            binding.point2.setOnTouchListener(onTouchListener)
            binding.point3.setOnTouchListener(onTouchListener)
            binding.point4.setOnTouchListener(onTouchListener)
            binding.point5.setOnTouchListener(onTouchListener)

            setOnTouchListener(onTouchListener)

            // The first pre-draw comes after layout, when the point sizes and provider geometry
            // are known.
            getViewTreeObserver().addOnPreDrawListener(mOnPreDrawListener)
        }
    }

    /**
     * The inverse of getBandForView, which maps by view id.
     */
    fun getBandPointView(band: MasterEqBand): View {
        return when (band) {
            MasterEqBand.band1 -> binding.point1
            MasterEqBand.band2 -> binding.point2
            MasterEqBand.band3 -> binding.point3
            MasterEqBand.band4 -> binding.point4
            MasterEqBand.band5 -> binding.point5
        }
    }

    /**
     * getX and getY include translation, so this is the visual center; a view at x 40 and 20 wide
     * gives a center x of 50.
     */
    private fun getBandPointCenter(view: View): PointF {
        /// The center coordinate of the given subview in THIS coordinate system
        return PointF(view.getX() + view.getWidth() / 2.0f, view.getY() + view.getHeight() / 2.0f)
    }

    fun hasAnyEnabledBand(): Boolean {
        return leftBandActive.any { it } || rightBandActive.any { it }
    }

    /**
     * Mutates loc in place to the snapped coordinates, then places the view so that its center
     * lands on that point, or on the delegate's converted point.
     */
    private fun updateBandPointPosition(view: View, loc: PointF, animated: Boolean) {
        // The band ordinal also indexes provider.bandParameters.
        val index = getBandForView(view).ordinal
        val provider = graphCurveView!!.provider!!

        // Reverse engineer from the graph to find the actual parameter value, instead of the exact coordinate
        // The frequency snaps to certain values, so this logic is updating the views to reflect that

        // grab the curren value from the parameter settings
        val previousParameter = provider.bandParameters[index]
        val previousFreq = previousParameter.freq
        val previousGain = previousParameter.gain

        // calculate freq and gain according to the position we were dropped on
        val dropFreq = graphCurveView!!.provider!!.xToFreq(loc.x)
        val dropGain = graphCurveView!!.provider!!.yToGain(loc.y)

        // set the view position to reflect the actual parameter that will be set
        val currentParameter = previousParameter
        // The band's own parameter decides which discrete frequency and gain the drop snaps to, so
        // a drop between two allowed frequencies moves the point to the nearer one rather than
        // leaving it under the finger.
        val currentFreq = currentParameter.nearestFreq(dropFreq)
        val currentGain = currentParameter.nearestGain(dropGain)
        loc.x = graphCurveView!!.provider!!.freqParameterToX(currentFreq)
        loc.y = graphCurveView!!.provider!!.gainParameterToY(currentGain)

        // Animation is only used when requested and the snapped value differs from the stored one;
        // a drop that snaps back to the same values is placed directly.
        val shouldAnimate = animated && (previousFreq != currentFreq || previousGain != currentGain)


        // calculate the relative data point along the detected parameter
        var drawingLocation = loc
        drawingLocation = if (shouldAnimate && delegate != null) {
            // The delegate gets the band index and the snapped point, and its result becomes the
            // drawn center.
            delegate!!.convertPoint(index, loc)
        } else {
            loc
        }

        // calculate the absolute position relative to the graph
        val min = PointF(
            drawingLocation.x - view.getWidth() / 2.0f,
            drawingLocation.y - view.getHeight() / 2.0f
        )

        val s = "x:%.02f y:%.02f"
        s.format(min.x, min.y)

        // Center minus half the size gives the top-left corner; for example, a center of (120, 80)
        // for a 24×24 view gives (108, 68).
        view.x = min.x
        view.y = min.y
    }

    /**
     * Keeps the point's current y and replaces only x, but both axes are snapped again in
     * updateBandPointPosition.
     */
    fun setBandFrequency(band: MasterEqBand, freq: KJFreq, animated: Boolean) {
        val view = getBandPointView(band)
        val xPos = graphCurveView!!.provider!!.freqParameterToX(freq)
        val loc = getBandPointCenter(view)
        loc.x = xPos.toFloat()
        updateBandPointPosition(view, loc, animated)
    }

    /**
     * Mirror of setBandFrequency: keeps the current x and replaces y.
     */
    fun setBandGain(band: MasterEqBand, gain: KJGain, animated: Boolean) {
        val view = getBandPointView(band)
        val yPos = graphCurveView!!.provider!!.gainParameterToY(gain)
        val loc = getBandPointCenter(view)
        loc.y = yPos.toFloat()
        updateBandPointPosition(view, loc, animated)
    }

    /**
     * Any view other than the five band points throws IllegalArgumentException.
     */
    fun getBandForView(view: View): MasterEqBand {
        return when (view.id) {
            2131297276 -> MasterEqBand.band1
            2131297277 -> MasterEqBand.band2
            2131297278 -> MasterEqBand.band3
            2131297279 -> MasterEqBand.band4
            2131297280 -> MasterEqBand.band5
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Never null in practice: the selected band's ordinal.
     */
    val bandNumForSelectedCircle: Int?
        get() = selectedBand.ordinal

    /**
     * Without a delegate, the pinch update is dropped.
     */
    fun notifyScale(scaleFactor: Float, index: Int, gestureRecognizerState: UIGestureRecognizer.State) {
        delegate?.onDragUpdate(scaleFactor, index, gestureRecognizerState)
    }
    // Selects the band at the given index
    fun selectBand(index: Int) {
        // The index follows enum order, so it accepts bandNumForSelectedCircle back; an index
        // outside the enum's range throws.
        val band: MasterEqBand = MasterEqBand.values()[index]

        selectedBand = band
    }

    override protected fun onDetachedFromWindow() {
        // Covers the case where the view leaves the window before its first pre-draw.
        getViewTreeObserver().removeOnPreDrawListener(mOnPreDrawListener)
        super.onDetachedFromWindow()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (graphCurveView?.provider != null) {
            // The provider is sized to the plot area here, while onSizeChanged sizes it to the
            // whole view.
            graphCurveView?.provider?.size = Size(binding.plotAreaView.width, binding.plotAreaView.height)
        }

        // Remove the previous labels
        for (label in xLabels) {
            removeView(label)
        }

        xLabels.clear()

        // Gain labels are only built once an info provider exists.
        infoProvider?.let { provider ->
            // Create labels and place them in the correct position
            for ((key1, value1 ) in xLabelValues.entries) {
                val key = key1
                val value = value1
                val label = TextView(context).apply {
                    setTextSize(labelFontSize)
                    setTextColor(labelColor)
                }

                val frame = Rect()
                // Calculate the position of the Y label
                val yPos = provider.gainToY(key.toDouble())

                // The label spans from the offset to the plot area's left edge plus the offset;
                // with -3 it ends 3 px left of the plot, and its top is at the gain's y.
                frame.left = Math.round(yLabelRightOffset)
                frame.top = Math.round(yPos)
                frame.right = Math.round(binding.plotAreaView.rect.left + yLabelRightOffset)
                frame.bottom = Math.round(yPos + label.getLineHeight())
                label.rect = frame

                label.text = value
                // Right align the text
                label.gravity = Gravity.END

                // Add the text to the list and the UI
                xLabels.add(label)
                addView(label)
            }
        }

        // clear the yLabels array
        for (label in yLabels) {
            removeView(label)
        }

        yLabels.clear()

        infoProvider?.let {
            // Create labels and place them in the correct position
            for ((freqKey, freqLabelText) in yLabelValues) {
                val label1 = TextView(context).apply {
                    setTextSize(labelFontSize)
                    setTextColor(labelColor)
                }

                // Calculate the position of the X label
                val xPos = it.freqToX(freqKey.toDouble())

                label1.text = freqLabelText
                // A 30 px box centered on the frequency's x, sitting just under the plot; with
                // plot left 40 and xPos 100, it spans 125 to 155.
                label1.rect = Rect(
                    Math.round(binding.plotAreaView.rect.left + xPos - 15),
                    binding.plotAreaView.rect.bottom,
                    Math.round(binding.plotAreaView.rect.left + xPos - 15 + 30),
                    binding.plotAreaView.rect.bottom + label1.lineHeight
                )

                // Center text
                label1.gravity = Gravity.CENTER

                // Add the text to the list and the UI
                xLabels.add(label1)
                addView(label1)
            }
        }

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Requires a current activity; the local visible rect is shifted by that activity's
        // screenRect.
        getGlobalVisibleRect(globalRect)
        // Shift the visible rect by the offset of the current activity
        val rect = ActivityStore.currentActivity!!.screenRect
        globalRect.set(globalRect.left + rect.left, globalRect.top + rect.top, globalRect.right + rect.left, globalRect.bottom + rect.top)

        // The provider must already be set; the curve is then recalculated for the new size and
        // the grid lines rebuilt.
        graphCurveView!!.provider!!.size = Size(w, h)
        KJEQCurveGenerator(graphCurveView!!.provider!!).recalculate()
        scaleView!!.rebuildGridLines()
    }
}
