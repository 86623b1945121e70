/*
 * Repeats increment and decrement actions while a button is held. setRepeating(type, true, f)
 * calls f once immediately and then again from a main-looper Handler at a rising rate;
 * setRepeating(type, false, …) stops that handler and zeroes the counters. The delay steps through
 * repeatTimeIntervals, moving on after as many repeats as the matching entry of
 * repeatTimeIntervalChangeBoundaryValues gives, and the last interval then holds. Each direction
 * has its own handler, callback, interval index and count, kept in maps keyed by IncOrDec.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.commonviews

import android.os.Handler
import android.os.Looper
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.IncDecLongPressHandling
import jp.co.dalratix.smartpianist.viewcontrollers.common.ios.pods.okincdecbuttonmanager.IncOrDec

class SPDefaultIncDecLongPressHandler : IncDecLongPressHandling {

    private val repeatTimeIntervals: List<Double>
    private val repeatTimeIntervalChangeBoundaryValues: List<Int>

    /**
     * インスタンスを初期化します。
     *
     * @param repeatTimeIntervals リピート間隔
     * @param repeatTimeIntervalChangeBoundaryValues 変化させる間隔が何回目かを示す配列
     */
    constructor(repeatTimeIntervals: List<Double>, repeatTimeIntervalChangeBoundaryValues: List<Int>) {
        this.repeatTimeIntervals = repeatTimeIntervals
        this.repeatTimeIntervalChangeBoundaryValues = repeatTimeIntervalChangeBoundaryValues
    }

    /**
     * With the defaults, the first repeat comes after 0.5 s. After 4 repeats the delay drops to
     * 0.1 s, and after 19 more it drops to 0.03 s, where it then stays.
     */
    constructor() : this(listOf(0.50, 0.10, 0.03), listOf(4, 19))

    private var timers: MutableMap<IncOrDec, Handler?> = mutableMapOf()
    private var callbacks: MutableMap<IncOrDec, (() -> Unit)?> = mutableMapOf()
    /**
     * Seeded with both directions so that the !! lookups in startTimer find a key.
     */
    var repeatIntervalIndices: MutableMap<IncOrDec, Int> = mutableMapOf(IncOrDec.inc to 0,
            IncOrDec.dec to 0)
    private var repeatCounts: MutableMap<IncOrDec, Int> = mutableMapOf(IncOrDec.inc to 0,
            IncOrDec.dec to 0)

    override fun setRepeating(type: IncOrDec, repeating: Boolean, function: (() -> Unit)?) {
        callbacks[type] = function
        if (repeating) {
            function?.invoke()
            startTimer(type)
        } else {
            // Stops only this direction's handler but resets the indices and counts of both
            // directions.
            timers[type]?.removeCallbacksAndMessages(null)
            repeatIntervalIndices[IncOrDec.inc] = 0
            repeatIntervalIndices[IncOrDec.dec] = 0
            repeatCounts[IncOrDec.inc] = 0
            repeatCounts[IncOrDec.dec] = 0
        }
    }

    /**
     * Each call makes a new Handler and stores it in timers. The runnable reposts itself before
     * calling back, so only removeCallbacksAndMessages on the stored handler ends the cycle.
     */
    private fun startTimer(dec: IncOrDec) {
        val repeatTimeInterval: Double = repeatTimeIntervals[repeatIntervalIndices[dec]!!]
        val h = Handler(Looper.getMainLooper())
        val r = object : Runnable {
            override fun run() {
                h.postDelayed(this, (repeatTimeInterval * 1000).toLong())
                callbacks[dec]?.let { it() }
                repeatCounts[dec] = repeatCounts[dec]!! + 1

                val repeatIntervalIndex: Int = repeatIntervalIndices[dec]!!
                if (repeatIntervalIndex < repeatTimeIntervals.size - 1) {
                    // There must be one boundary for each interval except the last, or this lookup
                    // throws.
                    val boundary: Int = repeatTimeIntervalChangeBoundaryValues[repeatIntervalIndex]
                    if (repeatCounts[dec] == boundary) {
                        repeatIntervalIndices[dec] = repeatIntervalIndices[dec]!! + 1
                        repeatCounts[dec] = 0
                        timers[dec]?.removeCallbacksAndMessages(null)
                        startTimer(dec)
                    }
                }
            }
        }
        h.postDelayed(r, (repeatTimeInterval * 1000).toLong())
        timers[dec] = h
    }

}
