/*
 * Maps each EQ band to the string keys under which its frequency, gain and Q are read from a
 * stored master-EQ record.
 */
package app.settings5

import app.entity.EqBand

fun EqBand.freqKey(): String = when (this) {
    EqBand.Band1 -> "mastereqFreqBand1"
    EqBand.Band2 -> "mastereqFreqBand2"
    EqBand.Band3 -> "mastereqFreqBand3"
    EqBand.Band4 -> "mastereqFreqBand4"
    EqBand.Band5 -> "mastereqFreqBand5"
}

fun EqBand.gainKey(): String = when (this) {
    EqBand.Band1 -> "mastereqGainBand1"
    EqBand.Band2 -> "mastereqGainBand2"
    EqBand.Band3 -> "mastereqGainBand3"
    EqBand.Band4 -> "mastereqGainBand4"
    EqBand.Band5 -> "mastereqGainBand5"
}

/**
 * Only Band2 to Band4 have a Q key. Band1 and Band5 fall into the else branch and throw
 * AssertionError.
 */
fun EqBand.qKey(): String = when (this) {
    EqBand.Band2 -> "mastereqQBand2"
    EqBand.Band3 -> "mastereqQBand3"
    EqBand.Band4 -> "mastereqQBand4"
    else -> throw AssertionError()
}
