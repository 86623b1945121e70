/*
 * Rounds a NanoDouble up or down after nudging it by 1e-9, so values just past an integer round to
 * it: ceil of 2.0000000005 gives 2.
 */
package com.dalratix.kotlinutilitylib

import kotlin.math.ceil
import kotlin.math.floor

private const val oneNano = 0.000_000_001

fun ceil(value: NanoDouble): NanoDouble {
    return NanoDouble(ceil(value.value - oneNano))
}

fun floor(value: NanoDouble): NanoDouble {
    return NanoDouble(floor(value.value + oneNano))
}
