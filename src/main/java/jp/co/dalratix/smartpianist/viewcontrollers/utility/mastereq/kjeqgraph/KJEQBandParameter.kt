/*
 * Holds one EQ band's settings together with the discrete frequencies, Q stride and gains it may
 * take. It snaps arbitrary targets to the closest allowed entry.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

import kotlin.math.abs
import kotlin.ranges.IntProgression

data class KJEQBandParameter(
    var bandType: KJBandType,
    var freq: KJFreq,
    var q: Double,
    var gain: KJGain,
    var possibleFreqs: List<KJFreq>,
    var possibleQStride: IntProgression,
    var possibleGains: List<KJGain>
) {

    // nearestFreq function
    fun nearestFreq(target: Double): KJFreq {
        val freqList = possibleFreqs.map { it.frequency }
        // The !! throws if the snapped value yields no KJFreq; nearestGain below does the same for
        // KJGain.
        return KJFreq.fromFrequency(nearestValue(target, freqList))!!
    }

    // nearestGain function
    fun nearestGain(target: Double): KJGain {
        val gainList = possibleGains.map { it.decibels }
        return KJGain.fromDecibels(nearestValue(target, gainList))!!
    }

    /**
     * A fold keeps the closest entry seen so far. On a tie the earlier entry wins because the
     * comparison is strict, and an empty list throws at list[0]. Example: target 4.2 in [1.0, 3.0,
     * 5.0] gives diffs 3.2, 1.2 and 0.8, so the result is 5.0.
     */
    fun nearestValue(target: Double, list: List<Double>): Double {
        val (nearestValue, _) = list.fold(list[0] to abs(list[0] - target)) { (currentNearest, currentDiff), next ->
            val nextDiff = abs(next - target)
            if (currentDiff > nextDiff) next to nextDiff else currentNearest to currentDiff
        }
        return nearestValue
    }
}
