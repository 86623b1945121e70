/*
 * Defines a seven-bit unsigned integer (0 to 127) stored in a Byte, with its arithmetic,
 * comparisons, conversions and constructors from other integer types. Every value passes through
 * the primary constructor, whose init block rejects anything outside 0..127, so the range rule
 * holds wherever an instance exists. Addition and subtraction build their result through
 * fromSourceExactly and throw when it leaves the range, yet return a widened unsigned type rather
 * than a UInt7. Multiplication, division and remainder only widen and do the operation on UInt or
 * ULong. Companion extensions either clamp out-of-range sources, return null for them, or throw
 * through the toUInt7 conversions.
 */
package com.dalratix.kotlinmidirulelib

import com.dalratix.kotlinutilitylib.Ratio
import com.dalratix.kotlinutilitylib.times
import kotlin.math.roundToInt

/**
 * Wraps one Byte whose value is always in 0..127, so sign extension never changes it when it is
 * widened to any signed or unsigned type.
 */
@SinceKotlin("1.3")
data class UInt7(internal val data: Byte) : Comparable<UInt7> {

    /**
     * Runs on every construction, including copy() and the results of inc, dec and the bitwise
     * operators, and throws AssertionError for a negative byte.
     */
    init {
        if (data !in 0..127) {
            throw AssertionError("不正な値です。 UInt7 では渡された値 $this は表現不可能です。")
        }
    }

    companion object {

        val MIN_VALUE = UInt7(0)
        val MAX_VALUE = UInt7(127)

        const val SIZE_BYTES = 1
        const val SIZE_BITS  = 8
    }

    /**
     * Each comparison overload widens both sides to a common type first, so for example UInt7(5)
     * compared with 200u gives a negative result.
     */
    override fun compareTo(other: UInt7): Int { return this.toInt().compareTo(other.toInt()) }

    operator fun compareTo(other: UByte): Int { return this.toInt().compareTo(other.toInt()) }

    operator fun compareTo(other: UShort): Int { return this.toInt().compareTo(other.toInt()) }

    operator fun compareTo(other: UInt): Int { return this.toUInt().compareTo(other) }

    operator fun compareTo(other: ULong): Int { return this.toULong().compareTo(other) }

    /**
     * And, or and xor of two values in 0..127 always stay in 0..127, so these constructor calls
     * cannot throw.
     */
    infix fun and(other: UInt7): UInt7 { return UInt7((this.data.toInt() and other.data.toInt()).toByte()) }

    /**
     * Division truncates toward zero; a zero divisor throws ArithmeticException from the unsigned
     * division.
     */
    operator fun div(other: UByte): UInt { return this.toUInt() / other.toUInt() }

    operator fun div(other: UShort): UInt { return this.toUInt() / other.toUInt() }

    operator fun div(other: UInt): UInt { return this.toUInt() / other }

    operator fun div(other: ULong): ULong { return this.toULong() / other }

    operator fun div(other: UInt7): UInt { return (this.toInt() / other.toInt()).toUInt() }

    /**
     * MIN_VALUE.dec() computes -1, which the init check rejects with AssertionError.
     */
    operator fun dec(): UInt7 = UInt7((this.data - 1).toByte())

    /**
     * MAX_VALUE.inc() computes 128, and toByte turns that into -128, so the init check throws
     * instead of wrapping to zero.
     */
    operator fun inc(): UInt7 {  return UInt7((this.data + 1).toByte()) }

    // Flips the seven value bits; the top bit stays clear.
    fun inv(): UInt7 { return UInt7((this.data.toUByte() or 0x80u.toUByte()).inv().toByte()) }

    /**
     * The unsigned subtraction wraps on underflow, so 3 minus 5u becomes 4294967294u, which
     * fromSourceExactly maps to null, and the elvis branch throws.
     */
    infix fun minus(other: UInt): UInt {
        return UInt7.fromSourceExactly(this.data.toUInt() - other)?.toUInt()
            ?: throw AssertionError("減算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data.toUInt() - other}")
    }

    infix fun minus(other: UByte): UInt {
        return UInt7.fromSourceExactly(this.data.toUInt() - other.toUInt())?.toUInt()
            ?: throw AssertionError("減算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data.toUInt() - other.toUInt()}")
    }

    infix fun minus(other: ULong): ULong {
        return UInt7.fromSourceExactly(this.toULong() - other)?.toULong()
            ?: throw AssertionError("減算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.toULong() - other}")
    }

    infix fun minus(other: UShort): UInt {
        return UInt7.fromSourceExactly(this.data.toUInt() - other.toUInt())?.toUInt()
            ?: throw AssertionError("減算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data.toUInt() - other.toUInt()}")
    }

    /**
     * Byte minus Byte gives an Int here, so a negative result such as 3 - 5 = -2 reaches the Int
     * overload of fromSourceExactly and throws.
     */
    infix fun minus(other: UInt7): UInt {
        return UInt7.fromSourceExactly(this.data - other.data)?.toUInt()
            ?: throw AssertionError("減算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data - other.data}")
    }

    infix fun or(other: UInt7): UInt7 { return UInt7((this.data.toInt() or other.data.toInt()).toByte()) }

    infix fun plus(other: UByte): UInt {
        return UInt7.fromSourceExactly(this.data.toUInt() + other.toUInt())?.toUInt()
            ?: throw AssertionError("加算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data.toUInt() + other.toUInt()}")
    }

    infix fun plus(other: UShort): UInt {
        return UInt7.fromSourceExactly(this.data.toUInt() + other.toUInt())?.toUInt()
            ?: throw AssertionError("加算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data.toUInt() + other.toUInt()}")
    }

    /**
     * A sum inside 0..127 is returned as UInt, while 100 + 50u = 150 yields null and throws
     * AssertionError.
     */
    infix fun plus(other: UInt): UInt {
        return UInt7.fromSourceExactly(this.data.toUInt() + other)?.toUInt()
            ?: throw AssertionError("加算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data.toUInt() + other}")
    }

    infix fun plus(other: ULong): ULong {
        return UInt7.fromSourceExactly(this.toULong() + other)?.toULong()
            ?: throw AssertionError("加算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.toULong() + other}")
    }

    infix fun plus(other: UInt7): UInt {
        return UInt7.fromSourceExactly(this.data + other.data)?.toUInt()
            ?: throw AssertionError("加算後の値が表現可能な範囲(0 ~ 127)を超えています。 ${this.data + other.data}")
    }

    /**
     * Produces an inclusive UIntRange, which is empty when this is greater than other.
     */
    infix fun rangeTo(other: UInt7): UIntRange = this.toUInt()..other.toUInt()

    /**
     * Remainder and the times overloads below do no range check, so results can exceed 127, for
     * example 127 * 127 = 16129u.
     */
    operator fun rem(other: UByte): UInt { return this.toUInt().rem(other.toUInt()) }

    operator fun rem(other: UShort): UInt { return this.toUInt().rem(other.toUInt()) }

    operator fun rem(other: UInt): UInt { return this.toUInt().rem(other) }

    operator fun rem(other: ULong): ULong { return this.toULong().rem(other) }

    operator fun rem(other: UInt7): UInt { return this.toUInt().rem(other.toUInt()) }

    operator fun times(other: UByte): UInt { return this.toUInt().times(other.toUInt()) }

    operator fun times(other: UShort): UInt { return this.toUInt().times(other.toUInt()) }

    operator fun times(other: UInt): UInt { return this.toUInt().times(other) }

    operator fun times(other: ULong): ULong { return this.toULong().times(other) }

    operator fun times(other: UInt7): UInt { return this.toUInt().times(other.toUInt()) }

    /**
     * Gives an exclusive upper bound: UInt7(2) until UInt7(5) yields 2u..4u through other minus
     * 1u.
     */
    infix fun until(other: UInt7): UIntRange {
        return if (other > 0u) {
            this.toUInt()..(other minus 1u)
        } else {
            // A zero end would make other minus 1u throw, so 1u..0u stands in as an empty range.
            UInt7(1) rangeTo UInt7(0)
        }
    }

    infix fun xor(other: UInt7): UInt7 { return UInt7((this.data.toInt() xor other.data.toInt()).toByte()) }

    /**
     * Every conversion widens a value in 0..127, so each result keeps the same number.
     */
    fun toByte(): Byte { return data.toByte() }

    @ExperimentalUnsignedTypes
    fun toUByte(): UByte {  return this.data.toUByte() }

    fun toShort(): Short { return this.data.toInt().toShort() }

    @ExperimentalUnsignedTypes
    fun toUShort(): UShort { return this.data.toUShort() }

    fun toInt(): Int { return data.toInt() }

    @ExperimentalUnsignedTypes
    fun toUInt(): UInt { return this.data.toUInt() }

    fun toLong(): Long { return this.data.toLong() }

    @ExperimentalUnsignedTypes
    fun toULong(): ULong { return this.data.toULong() }

    fun toFloat(): Float { return this.data.toFloat() }

    fun toDouble(): Double { return this.data.toDouble() }

    override fun toString(): String { return data.toString() }

    fun toUInt7(): UInt7 { return this }
}

/**
 * 値域外の Byte から UInt7 への詰め替えを行う
 * - 0未満はゼロまで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: Byte): UInt7 {
    // Byte has no values above 127, so only negatives need clamping, for example -5 becomes 0.
    return if (source < 0) UInt7(0)
           else UInt7(source)
}

/**
 * Source からの移入で値域内外をチェックし、値域内なら詰め替え、値域外なら null を返す
 * - 0未満|7ビット値の最大値より上の値は null を返す
 */
public fun UInt7.Companion.fromSourceExactly(source: Byte): UInt7? {
    // Out-of-range input returns null instead of throwing, which lets the plus and minus operators
    // turn null into an AssertionError.
    return if (source in 0..127) UInt7(source)
           else null
}

/**
 * Byte からそのまま詰め替える (範囲のチェックは行わない)
 */
@SinceKotlin("1.3")
public fun Byte.toUInt7(): UInt7 {
    // The UInt7 constructor still checks its argument, so a negative byte throws AssertionError
    // here.
    return UInt7(this)
}

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 0未満|7ビット値の最大値より上の値は例外終了
 */
@SinceKotlin("1.3")
public fun Short.toUInt7(): UInt7 {
    // The check runs before toByte, because narrowing would wrap 300 to 44 and pass the
    // constructor's own check silently.
    if (this !in 0..127) {
        throw AssertionError("不正な値です。 UInt7 では渡された値 ${this} は表現不可能です。")
    }
    return UInt7(this.toByte())
}

/**
 * 値域外の Short から UInt7 への詰め替えを行う
 * - 0未満はゼロまで切り捨て、UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: Short): UInt7 {
    // Clamps both ends, so -5 becomes 0, 200 becomes 127, and 64 is kept.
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
    // Compares against Long bounds before narrowing, so values such as 384L return null instead of
    // wrapping to 128 or beyond.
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
 * These unsigned operators widen the UInt7 and do the operation in UInt or ULong with no range
 * check.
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
    // The product is rounded to the nearest whole number by roundToInt, with halves rounding up,
    // so 63.5 becomes 64; a result outside 0..127 goes through toByte before the constructor
    // check.
    return UInt7(ratio.times(MAX_VALUE.toDouble()).roundToInt().toByte())
}

/**
 * 値域外の ULong から UInt7 への詰め替えを行う
 * - UInt7の最大値以上は7ビット最大値まで切り捨て
 */
public fun UInt7.Companion.fromSourceClamping(source: ULong): UInt7 {
    // Unsigned sources cannot be negative, so only the upper bound is clamped, for example 300uL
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
    // The lower bound of 0 always holds for an unsigned source, so in effect only values above 127
    // return null.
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
    // Divides by 127 in Float, so 0 maps to 0.0, 127 maps to 1.0, and 64 maps to about 0.504.
    return Ratio(value.toFloat() / UInt7.MAX_VALUE.toFloat())
}

/**
 * Unsigned subtraction here wraps instead of throwing: 3u minus UInt7(5) gives 4294967294u.
 */
public operator fun UByte.minus(other: UInt7): UInt = this - other.toUInt()

public operator fun ULong.minus(other: UInt7): ULong = this - other.toULong()

public operator fun UInt.minus(other: UInt7): UInt = this - other.toUInt()

public operator fun UShort.minus(other: UInt7): UInt = this - other.toUInt()

/**
 * The sum is widened to UInt and is not limited to 127, for example 200u plus UInt7(100) gives
 * 300u.
 */
public operator fun UByte.plus(other: UInt7): UInt = this + other.toUInt()

public operator fun ULong.plus(other: UInt7): ULong = this + other.toULong()

public operator fun UInt.plus(other: UInt7): UInt = this + other.toUInt()

public operator fun UShort.plus(other: UInt7): UInt = this + other.toUInt()

/**
 * A UInt7 of zero as divisor throws ArithmeticException from the unsigned remainder.
 */
public operator fun UByte.rem(other: UInt7): UInt = this % other.toUInt()

public operator fun ULong.rem(other: UInt7): ULong = this % other.toULong()

public operator fun UInt.rem(other: UInt7): UInt = this % other.toUInt()

public operator fun UShort.rem(other: UInt7): UInt = this % other.toUInt()

public operator fun UByte.times(other: UInt7): UInt = this * other.toUInt()

public operator fun ULong.times(other: UInt7): ULong = this * other.toULong()

public operator fun UInt.times(other: UInt7): UInt = this * other.toUInt()

public operator fun UShort.times(other: UInt7): UInt = this * other.toUInt()

/**
 * 値域内であることを Assertion でチェックしてできる詰め替え
 * - 7ビット値の最大値より上の値は例外終了
 */
public fun UByte.toUInt7(): UInt7 {
    // The range check comes before toByte, which would otherwise turn 200u into -56 and fail with
    // the constructor's message instead.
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
