/*
 * Computes an equalizer's frequency response for drawing. recalculate fills per-pixel cos(ω) and
 * cos(2ω) tables from the display provider, plus lookup tables per frequency and per gain.
 * setBandParameters turns each band into one biquad through those tables and records each peaking
 * band's x on the graph. getCurveY multiplies the biquads' squared magnitudes at one pixel column
 * and maps the resulting dB value to a clamped y. bandParameterList and addCurvePoint need
 * setBandParameters to have run first; calculateY called before it sees no bands and returns the 0
 * dB line.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import android.graphics.PointF
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.sqrt

class KJEQCurveGenerator(graphInfoProvider: GraphDisplayInformationProviding) {

    companion object {
        /** addCurvePoint, under the name the controller calls it. */
        fun addBandPoint(generator: KJEQCurveGenerator, index: Int, x: Float) = addCurvePoint(generator, index, x)

        /**
         * Plots one band's curve: only biquadCoefs[index] enters getCurveY, and x is truncated to
         * its pixel column. index follows the order of the last setBandParameters list, and points
         * are appended to curvePoints, which nothing here clears.
         */
        @JvmStatic
        fun addCurvePoint(generator: KJEQCurveGenerator, index: Int, x: Float) {
            generator.apply {
                val y = getCurveY(x.toInt(), listOf(biquadCoefs[index]))
                curvePoints.add(PointF(x, y))
            }
        }
    }

    /**
     * a0..a2 are the numerator terms; b1 and b2 enter the denominator as 1 − b1·z⁻¹ − b2·z⁻², the
     * sign convention getCurveY's formula assumes.
     */
    private data class BiquadCoef(
            var a0: Double, var a1: Double, var a2: Double,
            var b1: Double, var b2: Double
    )

    val getThresholdLow: Float = 10.0f
    val getThresholdHigh: Float = 30.0f

    private val biquadCoefs = mutableListOf<BiquadCoef>()
    val curvePoints = mutableListOf<PointF>()
    /**
     * Indexed by pixel column, from 0 until the provider's width at the last recalculate.
     */
    var cosOmega = mutableListOf<Double>()
    var cosTwoOmega = mutableListOf<Double>()
    /**
     * Read only by recalculate, so a new value affects nothing until recalculate and then
     * setBandParameters run again.
     */
    var sampleRate: Double = 44100.0
    private lateinit var bandParams: List<KJEQBandParameter>

    /**
     * These maps hold every KJFreq and KJGain constant once recalculate has run, which is what
     * lets the coefficient builders look keys up with !!. Every nested lock in this class takes
     * the gain tables before the omega tables.
     */
    private val omegaByFreq: MutableMap<KJFreq, Double> = mutableMapOf()
    private val omegaSqByFreq: MutableMap<KJFreq, Double> = mutableMapOf()
    private val amplitudeByGain: MutableMap<KJGain, Double> = mutableMapOf()
    private val sqrtAmplitudeByGain: MutableMap<KJGain, Double> = mutableMapOf()

    /**
     * One entry per band, in band order: the peak's x for peakDip bands and -1 for shelves.
     */
    val bandPeakOffsets: MutableList<Float> = mutableListOf()

    /**
     * Must be non-null whenever recalculate, getCurveY or setBandParameters runs, because each one
     * dereferences it with !!.
     */
    var infoProvider: GraphDisplayInformationProviding? = null

    /** The points of the curve last asked for. */
    val points: MutableList<PointF> get() = curvePoints

    /** The band parameters the coefficients were made from. */
    val bandParameterList: List<KJEQBandParameter> get() = bandParams

    /** The x of each band's peak on the graph; negative while the band shows no peak. */
    val bandPositions: MutableList<Float> get() = bandPeakOffsets

    /** Within this many pixels of a band's peak the curve is sampled at every pixel. */
    val bandMargin: Float get() = getThresholdHigh

    /** Away from the peaks the curve is sampled every this many pixels. */
    val coarseStep: Float get() = getThresholdLow

    /**
     * The y of the curve of all bands at the pixel column; the coefficients are the ones made
     * from the parameters, as setBandParameters last set them.
     */
    fun calculateY(px: Int, parameters: List<KJEQBandParameter>): Float =
        getCurveY(px, synchronized(biquadCoefs) { biquadCoefs.toList() })

    /**
     * Two identical first-order sections, each with gain omgA/omg at z = 1 and gain 1 at z = −1,
     * are squared into one biquad, which is why the table gives √A. Boosts keep the pole at ω and
     * raise the zero by √A; cuts keep the zero at ω and lower the pole. For example, +6 dB gives
     * √A ≈ 1.413 per section, about 1.995 overall.
     */
    private fun createLowShelfCoef(freq: KJFreq, gain: KJGain): BiquadCoef {
        synchronized(sqrtAmplitudeByGain) {
            synchronized(omegaByFreq) {
                val amp = sqrtAmplitudeByGain[gain]!!
                val omg: Double
                val omgA: Double
                if (amp >= 1.0) {
                    omg = omegaByFreq[freq]!!
                    omgA = omg * amp
                } else {
                    omgA = omegaByFreq[freq]!!
                    omg = omgA / amp
                }
                val denom = omg + 2.0
                val zero = (omgA + 2.0) / denom
                val zeroNext = -(2.0 - omgA) / denom
                val pole = (2.0 - omg) / denom

                // (zero + zeroNext·z⁻¹)² over (1 − pole·z⁻¹)² expands to these terms, hence b1 =
                // 2·pole and b2 = −pole².
                return BiquadCoef(
                        zero * zero,
                        zero * 2.0 * zeroNext,
                        zeroNext * zeroNext,
                        pole * 2.0,
                        -pole * pole
                )
            }
        }
    }

    /**
     * Mirrors the low shelf: ratio makes the gain 1 at z = 1 and omg/omgA at z = −1, and that
     * equals √A in both branches before squaring.
     */
    private fun createHighShelfCoef(freq: KJFreq, gain: KJGain): BiquadCoef {
        synchronized(sqrtAmplitudeByGain) {
            synchronized(omegaByFreq) {
                val amp = sqrtAmplitudeByGain[gain]!!
                val omg: Double
                val omgA: Double
                if (amp >= 1.0) {
                    omg = omegaByFreq[freq]!!
                    omgA = omg / amp
                } else {
                    omgA = omegaByFreq[freq]!!
                    omg = omgA * amp
                }
                val denom = omg + 2.0
                val ratio = omg / omgA
                val zero = ratio * ((omgA + 2.0) / denom)
                val zeroNext = -(2.0 - omgA) / denom * ratio
                val pole = (2.0 - omg) / denom

                return BiquadCoef(
                        zero * zero,
                        zero * 2.0 * zeroNext,
                        zeroNext * zeroNext,
                        pole * 2.0,
                        -pole * pole
                )
            }
        }
    }

    /**
     * The center gain is zeroBw/poleBw, which equals amp. Boosts widen zeroBw by amp; cuts widen
     * poleBw by 1/amp instead, so a cut is the reciprocal of the boost with amp replaced by 1/amp.
     * For example, amp 2, q 1 and ω 0.0712 give poleBw ≈ 0.0712 and zeroBw ≈ 0.1425.
     */
    private fun createPeakingCoef(freq: KJFreq, gain: KJGain, q: Double): BiquadCoef {
        synchronized(amplitudeByGain) {
            synchronized(omegaByFreq) {
                synchronized(omegaSqByFreq) {
                    val amp = amplitudeByGain[gain]!!
                    val omg = omegaByFreq[freq]!!
                    val omgSq = omegaSqByFreq[freq]!!

                    return if (amp >= 1.0) {
                        val poleBw = omg / q
                        val denom = poleBw + 1.0 + omgSq
                        val zeroBw = amp * omg / q
                        // Serves as the numerator's middle term; the b1 slot stores it negated
                        // because the denominator is 1 − b1·z⁻¹.
                        val b1 = (1.0 - omgSq) * -2.0 / denom
                        BiquadCoef((zeroBw + 1.0 + omgSq) / denom, b1, (1.0 - zeroBw + omgSq) / denom, -b1,
                                -(1.0 - poleBw + omgSq) / denom)
                    } else {
                        val poleBw = 1.0 / amp * omg / q
                        val denom = poleBw + 1.0 + omgSq
                        val zeroBw = omg / q
                        val b1 = (1.0 - omgSq) * -2.0 / denom
                        BiquadCoef((zeroBw + 1.0 + omgSq) / denom, b1, (1.0 - zeroBw + omgSq) / denom, -b1,
                                -(1.0 - poleBw + omgSq) / denom)
                    }
                }
            }
        }
    }

    // Squared magnitude response of the cascaded biquads at the given pixel, converted to a y coordinate.
    private fun getCurveY(px: Int, coefs: List<BiquadCoef>): Float {
        // px must lie within the width used at the last recalculate, otherwise the list lookup
        // throws. An empty coefs list leaves amp at 1, which is 0 dB.
        synchronized(cosOmega) {
            synchronized(cosTwoOmega) {
                val cosOmg: Double = cosOmega[px]
                val cosOmgTimes2: Double = cosTwoOmega[px]
                var amp = 1.0

                for (coef in coefs) {
                    val (a0, a1, a2, b1, b2) = coef
                    val twoB1 = b1 * 2.0
                    // Computes |N|²/|D|² of one section, expanded in cos ω and cos 2ω; the product
                    // over all sections is the power response of the cascade.
                    amp *= (a2 * 2.0 * a0 * cosOmgTimes2 +
                            (a1 * 2.0 * a2 * cosOmg +
                                    (a0 * 2.0 * a1 * cosOmg +
                                            (a2 * a2 + (a1 * a1 + a0 * a0))))) /
                            (twoB1 * b2 * cosOmg +
                                    (b2 * b2 + (b1 * b1 + 1.0) - twoB1 * cosOmg) -
                                    b2 * 2.0 * cosOmgTimes2)
                }
                return infoProvider!!.let {
                    val bodyHeight = it.size.height - 1.0
                    val secondarySampleRate = it.gainPerPixel
                    // amp is a power ratio, so this equals 10·log10(amp); for example, amp 4 gives
                    // about 6.02 dB.
                    var gain = 20.0 * log10(sqrt(amp))
                    gain = when {
                        gain > it.maximumDisplayGain -> it.maximumDisplayGain
                        gain < it.minimumDisplayGain -> it.minimumDisplayGain
                        else -> gain
                    }
                    // Example: height 301, minimum −20 dB, 0.2 dB per pixel and gain 0 give y =
                    // 300 − 100 = 200.
                    val y = bodyHeight - ((gain - it.minimumDisplayGain) / secondarySampleRate)
                    when {
                        y < 0.0 -> 0.0f
                        y > bodyHeight -> bodyHeight.toFloat()
                        else -> y.toFloat()
                    }
                }
            }
        }
    }

    /**
     * Stored coefficients are not rebuilt here, so call setBandParameters again afterwards.
     */
    fun recalculate() {
        synchronized(cosOmega) {
            synchronized(cosTwoOmega) {
                cosOmega.clear()
                cosTwoOmega.clear()
                val infoProvider = infoProvider!!

                /*
                 * 各ピクセルの x 座標を周波数に直して cos(ω) と cos(2ω) を計算してキャッシュする。
                 */

                for (i in 0 until infoProvider.size.width) {
                    val freq = infoProvider.xToFreq(i.toFloat()).toDouble()

                    // post·2π/sampleRate equals 2·atan(π·f/sampleRate), so the angle stays below
                    // π. At 44100, f ≈ 14037 Hz gives post 11025, an angle of π/2 and cos 0.
                    val post = sampleRate * atan(freq * PI / sampleRate) / PI

                    val cosOmg = cos(post * 2.0 * PI / sampleRate)
                    cosOmega.add(cosOmg)

                    val cosTwoOmg = cos(post * 4.0 * PI / sampleRate)
                    cosTwoOmega.add(cosTwoOmg)
                }
            }
        }

        synchronized(omegaByFreq) {
            synchronized(omegaSqByFreq) {
                omegaByFreq.clear()
                omegaSqByFreq.clear()
                for (f in KJFreq.values()) {
                    // Example: 1000 Hz at 44100 gives about 0.0712, squared about 0.00507.
                    val omg = PI * f.frequency / sampleRate
                    omegaByFreq[f] = omg
                    omegaSqByFreq[f] = omg * omg
                }
            }
        }

        updateGainTables()
    }

    fun setBandParameters(eqBandParams: List<KJEQBandParameter>) {
        bandParams = eqBandParams.toMutableList()

        synchronized(biquadCoefs) {
            biquadCoefs.clear()
            // biquadCoefs keeps eqBandParams' order, so addCurvePoint's index and bandPeakOffsets
            // share the band index.
            for (bandParam in eqBandParams) {
                val freq = bandParam.freq
                val gain = bandParam.gain
                val q = bandParam.q

                val bc: BiquadCoef = when (bandParam.bandType) {
                    KJBandType.lowShelving -> createLowShelfCoef(freq, gain)
                    KJBandType.highShelving -> createHighShelfCoef(freq, gain)
                    KJBandType.peakDip -> createPeakingCoef(freq, gain, q)
                }

                biquadCoefs.add(bc)
            }
        }

        synchronized(bandPeakOffsets) {
            bandPeakOffsets.clear()
            for (bandParam in eqBandParams) {
                if (bandParam.bandType == KJBandType.peakDip) {
                    bandPeakOffsets.add(infoProvider!!.freqParameterToX(bandParam.freq))
                } else {
                    bandPeakOffsets.add(-1.0f)
                }
            }
        }
    }

    private fun updateGainTables() = synchronized(amplitudeByGain) {
        synchronized(sqrtAmplitudeByGain) {
            amplitudeByGain.clear()
            sqrtAmplitudeByGain.clear()

            for (g in KJGain.values()) {
                // Example: +6 dB gives about 1.995 with root 1.413; −6 dB gives about 0.501 with
                // root 0.708.
                val amp = 10.0.pow(g.decibels / 20.0)
                amplitudeByGain[g] = amp
                sqrtAmplitudeByGain[g] = amp.pow(0.5)
            }
        }
    }

    init {
        infoProvider = graphInfoProvider
        recalculate()
    }

}
