package com.dalratix.kotlinutilitylib

import kotlin.math.abs

/** 近似したと見なす範囲内にあるかどうかを判断する
 *
 * 下記に対して使用することを想定したユーティリティ機能
 *
 * ・浮動小数点数
 *
 * @param value               対象比較値
 * @param delta               近似したと見なす差の最大絶対値（正の値であること）
 *
 * @return                    近似しているかどうか
 */
fun Float.isCloseTo(value: Float, delta: Float): Boolean {
    // Zero is accepted. NaN passes this check, but every comparison with it then yields false.
    if (delta < 0) {
        throw AssertionError("delta は正の値である必要があります。")
    }

    // The bound is inclusive: 1.0f.isCloseTo(1.05f, 0.1f) is true.
    return abs(this - value) <= delta
}

/** 近似したと見なす範囲内にあるかどうかを判断する
 *
 * 下記に対して使用することを想定したユーティリティ機能
 *
 * ・浮動小数点数のリスト
 *
 * @param list2               対象比較リスト
 * @param delta               近似したと見なす差の最大絶対値（正の値であること）
 *
 * @return                    近似しているかどうか
 */
fun List<Float>.isCloseTo(list2: List<Float>, delta: Float): Boolean {
    // Checked before the sizes, so a negative delta throws even for lists of different lengths.
    if (delta < 0) {
        throw AssertionError("delta は正の値である必要があります。")
    }

    if (size != list2.size) {
        return false
    }

    this.zip(list2)
        .forEach {
            if (!(it.first.isCloseTo(it.second, delta))) {
                return false
            }
        }

    // Two empty lists count as close for any non-negative delta.
    return true
}
