package com.dalratix.kotlinmidirulelib

@SinceKotlin("1.3")
data class UInt7(internal val data: Byte) : Comparable<UInt7> {

    init {
        // The Byte can only be negative beyond the 7-bit range, so this rejects every out-of-range
        // value. Callers that narrow with toByte() are caught too: 128.toByte() becomes -128 and
        // throws here.
        if (data !in 0..127) {
            throw AssertionError("不正な値です。 UInt7 では渡された値 $this は表現不可能です。")
        }
    }

    companion object {

        val MIN_VALUE = UInt7(0)
        val MAX_VALUE = UInt7(127)

        const val SIZE_BYTES = 1
        /**
         * Counts the bits of the storage byte, not the seven value bits.
         */
        const val SIZE_BITS  = 8
    }

    override fun compareTo(other: UInt7): Int { return this.toInt().compareTo(other.toInt()) }

    /**
     * Compares as Int, so a UByte above 127 is always greater than any UInt7.
     */
    operator fun compareTo(other: UByte): Int { return this.toInt().compareTo(other.toInt()) }

    operator fun compareTo(other: UShort): Int { return this.toInt().compareTo(other.toInt()) }

    operator fun compareTo(other: UInt): Int { return this.toUInt().compareTo(other) }

    operator fun compareTo(other: ULong): Int { return this.toULong().compareTo(other) }

    /**
     * Both operands have the top bit clear, so the result stays within 0..127. The same holds for
     * or and xor.
     */
    infix fun and(other: UInt7): UInt7 { return UInt7((this.data.toInt() and other.data.toInt()).toByte()) }

    operator fun div(other: UByte): UInt { return this.toUInt() / other.toUInt() }

    operator fun div(other: UShort): UInt { return this.toUInt() / other.toUInt() }

    operator fun div(other: UInt): UInt { return this.toUInt() / other }

    operator fun div(other: ULong): ULong { return this.toULong() / other }

    /**
     * Both values are non-negative, so Int division matches unsigned division. A zero divisor
     * throws ArithmeticException.
     */
    operator fun div(other: UInt7): UInt { return (this.toInt() / other.toInt()).toUInt() }

    /**
     * Never wraps. 0 minus 1 gives -1, which the init check rejects with an AssertionError.
     */
    operator fun dec(): UInt7 = UInt7((this.data - 1).toByte())

    /**
     * Never wraps. 127 plus 1 narrows to -128, which the init check rejects.
     */
    operator fun inc(): UInt7 {  return UInt7((this.data + 1).toByte()) }

    // Flips the seven value bits; the top bit stays clear.
    fun inv(): UInt7 { return UInt7((this.data.toUByte() or 0x80u.toUByte()).inv().toByte()) }

    /**
     * The unsigned subtraction wraps before the check. For example, 5 minus 10u gives 4294967291.
     * A null from fromSourceExactly becomes an AssertionError.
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

    infix fun minus(other: UInt7): UInt {
        // Byte minus Byte is an Int here, so the difference can be negative before
        // fromSourceExactly sees it.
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

    infix fun rangeTo(other: UInt7): UIntRange = this.toUInt()..other.toUInt()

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
     * Half-open range. For example, 3 until 5 gives 3u..4u. A zero bound yields the empty 1u..0u
     * instead of subtracting 1 from 0.
     */
    infix fun until(other: UInt7): UIntRange {
        return if (other > 0u) {
            this.toUInt()..(other minus 1u)
        } else {
            UInt7(1) rangeTo UInt7(0)
        }
    }

    infix fun xor(other: UInt7): UInt7 { return UInt7((this.data.toInt() xor other.data.toInt()).toByte()) }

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
