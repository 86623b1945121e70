@file:JvmName("RatioKt")

package com.dalratix.kotlinutilitylib

/**
 * 全部 double に倒しても大丈夫なはず。
 */
operator fun Ratio.times(
    other: Double,
): Double {
    return this.value * other
}

/**
 * 全部 double に倒しても大丈夫なはず。
 */
operator fun Double.times(
    other: Ratio,
): Double {
    return other * this
}

/**
 * 全部 double に倒しても大丈夫なはず。
 */
operator fun Ratio.times(
    other: Ratio,
): Ratio {
    // Two values in 0..1 multiply to one in 0..1, e.g. 0.5 × 0.4 = 0.2.
    return Ratio(this.value * other.value)
}
