/*
 * Converts between EQ graph pixels and frequency or gain values, and turns gestures on a KJEQView
 * into snapped band changes reported to a KJEQControllerDelegate. Frequency maps logarithmically
 * across the width; gain maps linearly down the height, with higher gain nearer the top. In init
 * the controller registers itself as the view's info provider and delegate, then feeds the
 * EQBandManager bands into a KJEQCurveGenerator. It feeds them again when size changes or
 * refreshCurves is called. Curve point lists are sampled from the generator under its locks and
 * returned as the generator's shared points list.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.graphics.PointF
import android.util.Size
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.uikit.UIGestureRecognizer
import kotlin.math.exp
import kotlin.math.log10

class KJEQController(
    override val maximumDisplayFreq: Double,
    override val minimumDisplayFreq: Double,
    override val maximumDisplayGain: Double,
    override val minimumDisplayGain: Double,
    private val eqView: KJEQView,
    private val eqBandManager: EQBandManager): GraphDisplayDetailInformationProviding, KJEQViewDelegate {
    /**
     * The initializer assigns the backing field directly, so this setter, which needs
     * curveGenerator, does not run during construction. Each later assignment recalculates the
     * generator and then re-feeds the bands.
     */
    override var size: Size = Size(100,100)
        set(value) {
            field = value
            curveGenerator.recalculate()
            curveGenerator.setBandParameters(bandParameters)
        }
    var delegate: KJEQControllerDelegate? = null

    private var curveGenerator: KJEQCurveGenerator
    /**
     * Holds the Q captured when a pinch begins; onDragUpdate returns early while this is null.
     */
    private var dragStartQ: Double? = 0.0
    private var dragSensitivity = 2.0

    init {
        // init
        eqView.infoProvider = this
        eqView.delegate = this

        // Created after the view wiring, with this controller as its coordinate provider.
        curveGenerator = KJEQCurveGenerator(this)
        curveGenerator.setBandParameters(eqBandManager.bands)
    }

    /**
     * Example: gains -12 to 12 on a 241-pixel-high graph give 24 / 240 = 0.1 dB per pixel.
     */
    override val gainPerPixel: Double
        get() = (maximumDisplayGain - minimumDisplayGain) / (size.height - 1.0)

    override fun gainToY(gain: Double): Float {
        // gainでのy座標を返す
        val height = size.height.toDouble()
        // Example: with gains -12 to 12 and height 240, 0 dB maps to 240 - 12 * 10 = 120, and 12
        // dB maps to 0.
        return (height - (gain - minimumDisplayGain) * height / (maximumDisplayGain - minimumDisplayGain)).toFloat()
    }

    override fun freqToX(freq: Double): Float {
        // frequencyにおけるx座標を返す
        val v = log10(freq / minimumDisplayFreq) / log10(maximumDisplayFreq/minimumDisplayFreq)
        return size.width.toFloat() * v.toFloat()
    }

    override fun onDragUpdate(scale: Float, bandIndex: Int, gestureState: UIGestureRecognizer.State) {
        val band = eqBandManager.bands[bandIndex]

        if (gestureState == UIGestureRecognizer.State.began) {
            // The starting Q is fixed here, so each update scales from it rather than from the
            // previous result.
            dragStartQ = band.q
        }
        if (gestureState == UIGestureRecognizer.State.ended) {
            // Clearing it makes the return below skip the end event, so nothing is reported on
            // release.
            dragStartQ = null
        }
        val q = dragStartQ ?: return

        // This reduces to q * (1 + (1 - scale) * dragSensitivity). Example: scale 0.9 on q 2.0
        // gives 2.0 * 1.2 = 2.4, while scale 1.0 leaves q unchanged.
        val newQ = q * (1.0 - (1.0 - (1.0 - scale) * dragSensitivity) + 1.0)

        val delegateValue = delegate
        if (delegateValue != null) {
            // Snaps to the stride values divided by ten, so a stride of 5..100 step 5 allows 0.5
            // to 10.0. The snapped Q goes in as the first argument of onBandGainChanged.
            delegateValue.onBandGainChanged(band.nearestValue(newQ, band.possibleQStride.map {it/10.0}),bandIndex)
        }
    }

    override fun convertPoint(index: Int, location: PointF): PointF {
        val band = eqBandManager.bands[index]

        val currentFreq = band.freq
        val currentGain = band.gain
        // The touch point becomes values, which are snapped to the band's allowed lists and
        // converted back. The returned point therefore always lies on a permitted position.
        val targetFreq = xToFreq(location.x)
        val targetGain = yToGain(location.y)
        val newFreq = band.nearestFreq(targetFreq)
        val newGain = band.nearestGain(targetGain)
        val x = freqParameterToX(newFreq)
        val y = gainParameterToY(newGain)
        // Reference comparison: the delegate is notified whenever the snapped objects are not the
        // very instances the band already holds.
        if (currentFreq !== newFreq || currentGain !== newGain) {
            delegate?.onBandFreqGainChanged(newFreq, newGain,index)
        }
        return PointF(x,y)
    }

    override fun xToFreq(x: Float): Double {
        // 画面上のxから周波数を求める
        val max = maximumDisplayFreq
        val min = minimumDisplayFreq
        // Divides by width - 1 while freqToX multiplies by width, so x = 0 gives
        // minimumDisplayFreq and x = width - 1 gives maximumDisplayFreq.
        return exp( Math.log(min) + (Math.log(max / min) * x) / (size.width - 1.0))
    }

    override fun gainParameterToY(gain: KJGain): Float {
        // ゲインを画面上のy座標に変換
        return gainToY(gain.decibels)
    }

    override fun yToGain(y: Float): Double {
        // 画面上のyからゲインを求める
        val min = minimumDisplayGain
        val max = maximumDisplayGain
        val n = size.height.toDouble()
        // Inverse of gainToY: with gains -12 to 12 and height 240, y = 120 gives 24 * 0.5 - 12 =
        // 0.
        return (max - min) * ((n - y) / n) + min
    }

    override fun freqParameterToX(freq: KJFreq): Float {
        // 周波数を画面上のx座標に変換
        return freqToX(freq.frequency)
    }

    fun isGraphEnabled(): Boolean = eqView.hasAnyEnabledBand()

    fun refreshCurves() {
        curveGenerator.setBandParameters(eqBandManager.bands)
        // Throws if the view has no curve view.
        eqView.graphCurveView!!.requestRedraw()
    }

    /* ************************************* */
    // GraphDisplayDetailInformationProviding implementation
    override val bandParameters: List<KJEQBandParameter>
        get() {
            return eqBandManager.bands
        }

    override fun getBandCurvePoints(index: Int): List<PointF> {
        val generator = curveGenerator
        // Locks points and then bandParameterList, the same order curvePoints uses. The shared
        // list is cleared and returned, so the next call to either method overwrites what this one
        // returned.
        synchronized(generator.points) {
            generator.points.clear()
            synchronized(generator.bandParameterList) {
                var x = 0.0f
                // Steps one pixel within bandMargin of this band's position and coarseStep
                // elsewhere. A negative position gets no fine region.
                while (x < generator.infoProvider!!.size.width - 1) {
                    KJEQCurveGenerator.addBandPoint(generator, index, x)
                    val nearBand = synchronized(generator.bandPositions) {
                        val position = generator.bandPositions[index]
                        position >= 0.0f && x > position - generator.bandMargin && x < position + generator.bandMargin
                    }
                    // Sample every pixel near the band, use the coarse step elsewhere
                    x += if (nearBand) 1.0f else generator.coarseStep
                }
                // The loop stops short of the last pixel column, so that column is added here.
                KJEQCurveGenerator.addBandPoint(generator, index, generator.infoProvider!!.size.width - 1.0f)
            }
        }
        return generator.points
    }

    override val curvePoints: MutableList<PointF>
        get() {
            val generator = curveGenerator
            synchronized(generator.points) {
                generator.points.clear()
                synchronized(generator.bandParameterList) {
                    var x = 0.0f
                    while (x < generator.infoProvider!!.size.width - 1) {
                        // Combined response of all bands at this whole-pixel column.
                        val y = generator.calculateY(x.toInt(), generator.bandParameterList)
                        generator.points.add(PointF(x, y))
                        val nearBand = synchronized(generator.bandPositions) {
                            // Fine sampling applies near any band whose position is non-negative.
                            generator.bandPositions.any { position ->
                                position >= 0.0f && x > position - generator.bandMargin && x < position + generator.bandMargin
                            }
                        }
                        // Sample every pixel near any band, use the coarse step elsewhere
                        x += if (nearBand) 1.0f else generator.coarseStep
                    }
                    // Adds a final sample at the right edge so the curve spans the full width.
                    val lastX = generator.infoProvider!!.size.width - 1.0f
                    val lastY = generator.calculateY(lastX.toInt(), generator.bandParameterList)
                    generator.points.add(PointF(lastX, lastY))
                }
            }
            return generator.points
        }

    /* ************************************* */
    // KJEQView delegate - pass through functionality
    override fun onBandTapped(eqView: KJEQView, bandIndex: Int) {
        delegate?.onBandSelected(bandIndex)
    }

    override fun onCurveTapped(eqView: KJEQView) {
        delegate?.onEditingFinished()
    }
}
