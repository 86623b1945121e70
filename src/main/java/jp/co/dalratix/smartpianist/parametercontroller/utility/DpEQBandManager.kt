/*
 * Mirrors the master EQ controller as a list of graph band parameters. Each MasterEqBand case
 * becomes one KJEQBandParameter holding its type, current frequency, gain and Q, plus the choices
 * that band allows. The setters change one field of an existing band in place, chosen by list
 * position, while initBands drops such edits and rebuilds every band from the controller.
 */
package jp.co.dalratix.smartpianist.parametercontroller.utility

import app.common.util.view.ViewUtils

import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqBand
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqFreqBand1
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqFreqBand234
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.MasterEqFreqBand5
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.EQBandManager
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJBandType
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJEQBandParameter
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJFreq
import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJGain

class DpEQBandManager : EQBandManager {
    val masterEq: MasterEQController = MasterEQController.instance
    override var bands: List<KJEQBandParameter> = ArrayList()

    /**
     * index follows allCases order; a value outside the list throws IndexOutOfBoundsException.
     */
    fun setFreq(freq: KJFreq, index: Int) {
        bands[index].apply {
            this.freq = freq
        }
    }

    fun setGain(gain: KJGain, index: Int) {
        bands[index].apply {
            this.gain = gain
        }
    }

    /**
     * Writes q, which initBands fills with the controller's Q divided by 10.
     */
    fun setLevel(level: Double, index: Int) {
        bands[index].apply {
            q = level
        }
    }

    fun initBands() {
        bands = MasterEqBand.allCases.map {
            val bandType = when (it) {
                MasterEqBand.band1 -> KJBandType.lowShelving
                MasterEqBand.band2,
                MasterEqBand.band3,
                MasterEqBand.band4,
                -> KJBandType.peakDip
                MasterEqBand.band5 -> KJBandType.highShelving
            }

            val freq = ViewUtils.currentFreq(masterEq, it, KJFreq.Companion)
            // The !! throws if fromDecibels yields null for the controller's gain.
            val gain = KJGain.fromDecibels(masterEq.getGain(it).toDouble())!!
            // Only middle bands carry a Q, so a stored Q of 70 gives 7.0, while the shelving bands
            // get 0.0.
            val level = if (it.isMiddleBand) masterEq.getQ(it) / 10.0 else 0.0

            val freqs = when (it) {
                MasterEqBand.band1 -> MasterEqFreqBand1.values().map { it.frequency }
                MasterEqBand.band2,
                MasterEqBand.band3,
                MasterEqBand.band4,
                -> MasterEqFreqBand234.values().map { it.frequency }
                MasterEqBand.band5 -> MasterEqFreqBand5.values().map { it.frequency }
            }.map { KJFreq.fromFrequency(it)!! }

            val levels = (1..120).step(1)
            // Gain choices run from -12 to 12 dB in 1 dB steps, which makes 25 entries.
            val gains = (-12..12).map { KJGain.fromDecibels(it.toDouble())!! }

            KJEQBandParameter(bandType, freq, level, gain, freqs, levels, gains)
        }
    }

    /**
     * This runs after masterEq is assigned, since initializers run in declaration order, so bands
     * starts out filled from the controller.
     */
    init {
        initBands()
    }
}
