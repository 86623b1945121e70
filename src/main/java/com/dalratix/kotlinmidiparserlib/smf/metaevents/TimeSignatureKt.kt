package com.dalratix.kotlinmidiparserlib.smf.metaevents

import kotlin.math.log2
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * 値に最も近い 2 のべき乗値を返す  */
fun Long.convertToNearestPowerOfTwo(): Long =
    2.0.pow(log2(toDouble()).roundToInt()).toLong()
