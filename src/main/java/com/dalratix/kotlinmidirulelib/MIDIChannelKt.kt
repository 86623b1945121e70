/*
 * Expands a MIDIChannel range into a list of each channel from start to endInclusive, in
 * zero-based order. A reversed range, such as Ch05..Ch03, gives an empty list.
 */
@file:JvmName("MIDIChannelKt")

package com.dalratix.kotlinmidirulelib

import kotlin.ranges.ClosedRange

/**
 * Rangeからlistを生成します。
 */
fun ClosedRange<MIDIChannel>.toList(): List<MIDIChannel> {
    var l: MutableList<MIDIChannel> = mutableListOf()
    val start = this.start.zeroBasedLong
    val endInclusive = this.endInclusive.zeroBasedLong

    if (start <= endInclusive) {
        for (i in start .. endInclusive) {
            MIDIChannel.fromZeroBasedValue(i)?.let { mc ->
                l.add(mc)
            }
        }
    }

    return l
}
