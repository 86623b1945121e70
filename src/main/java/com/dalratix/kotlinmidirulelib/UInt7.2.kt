package com.dalratix.kotlinmidirulelib

import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.times
import kotlin.math.roundToInt

/**
 * 値域外の Byte から UInt7 への詰め替えを行う
 * - 0未満はゼロまで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: Byte): UInt7 {
    // Byte cannot exceed 127, so only negative values need clamping. For example, -5 becomes 0.
    return if (source < 0) UInt7(0)
           else UInt7(source)
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 0未満|7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: Byte): UInt7? {
    // Byte is never above 127, so only negative values return null here.
    return if (source in 0..127) UInt7(source)
           else null
}

/**
 * Byte からそのまま詰め替える (範囲のチェックは行わない)
 */
@SinceKotlin("1.3")
public fun Byte.toUInt7(): UInt7 {
    // No range check is done, so a negative Byte is stored as it is, unlike fromSourceClamping and
    // fromSourceExactly.
    return UInt7(this)
}

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 0未満|7ビット値の最大値より上の値は例外終了
 */
@SinceKotlin("1.3")
public fun Short.toUInt7(): UInt7 {
    if (this !in 0..127) {
        // This throws AssertionError directly, so the range check runs even when JVM assertions
        // are disabled.
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    // After the range check, toByte cannot truncate.
    return UInt7(this.toByte())
}

/**
 * 値域外の Short から UInt7 への詰め替えを行う
 * - 0未満はゼロまで切り捨て、UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: Short): UInt7 {
    return when {
        source < 0 -> UInt7(0)
        // For example, 300 becomes 127 and -5 becomes 0. Only values in 0..127 reach toByte, so
        // nothing is truncated.
        source > 127 -> UInt7(127)
        else -> UInt7(source.toByte())
    }
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 0未満|7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: Short): UInt7? {
    return if (source in 0..127) UInt7(source.toByte())
           else null
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 0未満|7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: Int): UInt7? {
    return if (source in 0..127) UInt7(source.toByte())
           else null
}

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 0未満|7ビット値の最大値より上の値は例外終了
 */
@SinceKotlin("1.3")
public fun Int.toUInt7(): UInt7 {
    if (this !in 0..127) {
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    return UInt7(this.toByte())
}

/**
 * 値域外の Int から UInt7 への詰め替えを行う
 * - 0未満はゼロまで切り捨て、UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: Int): UInt7 {
    return when {
        source < 0 -> UInt7(0)
        source > 127 -> UInt7(127)
        else -> UInt7(source.toByte())
    }
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 0未満|7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: Long): UInt7? {
    return if (source in 0L..127L) UInt7(source.toByte())
           else null
}

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 0未満|7ビット値の最大値より上の値は例外終了
 */
@SinceKotlin("1.3")
public fun Long.toUInt7(): UInt7 {
    if (this !in 0L..127L) {
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    return UInt7(this.toByte())
}

/**
 * 値域外の Long から UInt7 への詰め替えを行う
 * - 0未満はゼロまで切り捨て、UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: Long): UInt7 {
    return when {
        source < 0L -> UInt7(0)
        source > 127L -> UInt7(127)
        else -> UInt7(source.toByte())
    }
}

/**
 * UByte and UShort arithmetic is widened to UInt in Kotlin, so these return UInt. Dividing by a
 * zero UInt7 throws ArithmeticException.
 */
public operator fun UByte.div(other: UInt7): UInt = this / other.toUInt()

public operator fun ULong.div(other: UInt7): ULong = this / other.toULong()

public operator fun UInt.div(other: UInt7): UInt = this / other.toUInt()

public operator fun UShort.div(other: UInt7): UInt = this / other.toUInt()

/**
 * Ratioの値に応じて整数7bitの値への詰め替えを行う
 * - Ratio に最大値を掛けて四捨五入した値を用いる
 */
public fun UInt7.Companion.fromRatio(ratio: Ratio): UInt7 {
    // Rounding is half up. If MAX_VALUE is 127, a ratio of 0.5 gives 63.5, which becomes 64.
    return UInt7(ratio.times(MAX_VALUE.toDouble()).roundToInt().toByte())
}

/**
 * 値域外の ULong から UInt7 への詰め替えを行う
 * - UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: ULong): UInt7 {
    // Unsigned sources cannot be negative, so only the upper bound is clamped. For example, 300
    // becomes 127.
    return if (source > 127uL) UInt7(127)
           else UInt7(source.toByte())
}

/**
 * 値域外の UByte から UInt7 への詰め替えを行う
 * - UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: UByte): UInt7 {
    return if (source > 127u) UInt7(127)
           else UInt7(source.toByte())
}

/**
 * 値域外の UInt から UInt7 への詰め替えを行う
 * - UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: UInt): UInt7 {
    return if (source > 127u) UInt7(127)
           else UInt7(source.toByte())
}

/**
 * 値域外の UShort から UInt7 への詰め替えを行う
 * - UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: UShort): UInt7 {
    return if (source > 127u) UInt7(127)
           else UInt7(source.toByte())
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: ULong): UInt7? {
    // The lower bound 0 always holds for unsigned values, so only values above 127 return null.
    return if (source in 0uL..127uL) UInt7(source.toByte())
           else null
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: UByte): UInt7? {
    return if (source in 0u..127u) UInt7(source.toByte())
           else null
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: UInt): UInt7? {
    return if (source in 0u..127u) UInt7(source.toByte())
           else null
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: UShort): UInt7? {
    return if (source in 0u..127u) UInt7(source.toByte())
           else null
}

/**
 * 整数7bitの値から比率(Ratio)値に分解する
 */
public fun Ratio.Companion.fromUInt7(value: UInt7): Ratio {
    // This does not exactly invert fromRatio. If MAX_VALUE is 127, 0.5 becomes 64 and comes back
    // as about 0.504.
    return Ratio(value.toFloat() / UInt7.MAX_VALUE.toFloat())
}

/**
 * Unsigned subtraction wraps instead of going negative. For example, 5u minus a UInt7 of 10 gives
 * 4294967291u.
 */
public operator fun UByte.minus(other: UInt7): UInt = this - other.toUInt()

public operator fun ULong.minus(other: UInt7): ULong = this - other.toULong()

public operator fun UInt.minus(other: UInt7): UInt = this - other.toUInt()

public operator fun UShort.minus(other: UInt7): UInt = this - other.toUInt()

public operator fun UByte.plus(other: UInt7): UInt = this + other.toUInt()

public operator fun ULong.plus(other: UInt7): ULong = this + other.toULong()

public operator fun UInt.plus(other: UInt7): UInt = this + other.toUInt()

public operator fun UShort.plus(other: UInt7): UInt = this + other.toUInt()

/**
 * A zero UInt7 divisor throws ArithmeticException, as it does for div.
 */
public operator fun UByte.rem(other: UInt7): UInt = this % other.toUInt()

public operator fun ULong.rem(other: UInt7): ULong = this % other.toULong()

public operator fun UInt.rem(other: UInt7): UInt = this % other.toUInt()

public operator fun UShort.rem(other: UInt7): UInt = this % other.toUInt()

/**
 * The UByte and UShort results cannot overflow, since 65535 × 127 fits in UInt. UInt and ULong
 * products wrap on overflow.
 */
public operator fun UByte.times(other: UInt7): UInt = this * other.toUInt()

public operator fun ULong.times(other: UInt7): ULong = this * other.toULong()

public operator fun UInt.times(other: UInt7): UInt = this * other.toUInt()

public operator fun UShort.times(other: UInt7): UInt = this * other.toUInt()

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 7ビット値の最大値より上の値は例外終了
 */
public fun UByte.toUInt7(): UInt7 {
    if (this !in 0u..127u) {
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    return UInt7(this.toByte())
}

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 7ビット値の最大値より上の値は例外終了
 */
public fun ULong.toUInt7(): UInt7 {
    if (this !in 0uL..127uL) {
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    return UInt7(this.toByte())
}

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 7ビット値の最大値より上の値は例外終了
 */
public fun UInt.toUInt7(): UInt7 {
    if (this !in 0u..127u) {
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    return UInt7(this.toByte())
}

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 7ビット値の最大値より上の値は例外終了
 */
public fun UShort.toUInt7(): UInt7 {
    if (this !in 0u..127u) {
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    return UInt7(this.toByte())
}
