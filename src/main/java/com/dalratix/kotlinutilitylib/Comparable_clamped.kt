package com.dalratix.kotlinutilitylib

/** 範囲内に収める
 * @param range 範囲
 *
 * @return 範囲内に収められた対象オブジェクト
 */
fun <T: Comparable<T>> T.clamped(range: ClosedRange<T>): T {
    // 5.clamped(0..3) gives 3 and -1 gives 0. If start is above endInclusive, the result is always
    // endInclusive.
    return minOf(maxOf(this, range.start), range.endInclusive)
}
