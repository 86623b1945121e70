/*
 * Holds a fraction that must lie in the closed range 0.0 to 1.0. It is built from a Double or
 * Float, or through companion factories that divide a numerator by a denominator or a percentage
 * by 100. Every path ends in the primary constructor, so the init range check guards them all.
 */
package com.dalratix.kotlinutilitylib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable

data class Ratio(
    private val doubleValue: Double,
) : Comparable<Ratio>, DeepCopyable {
    /**
     * Float の値から作成するコンストラクタ
     */
    constructor(floatValue: Float) : this(floatValue.toDouble())

    init {
        // Out-of-range input throws AssertionError rather than being clamped: 0.5 passes, while
        // 1.5 or -0.1 throws. A positive numerator over a zero denominator gives Infinity, which
        // also throws.
        if (doubleValue < 0.0 || doubleValue > 1.0) {
            throw AssertionError("範囲がおかしいですよ。")
        }
    }

    override fun compareTo(other: Ratio): Int {
        return when {
            // Orders by the stored fraction, e.g. 0.25 against 0.5 gives -1.
            doubleValue < other.doubleValue -> -1
            doubleValue > other.doubleValue -> 1
            else -> 0
        }
    }

    override fun deepCopy(): Ratio {
        return Ratio(
            doubleValue = doubleValue
        )
    }

    /**
     * 割合の値
     */
    val value: Double get() = this.doubleValue

    /**
     * パーセントの値
     */
    val percentage get() = this.doubleValue * 100.0

    companion object {
        /**
         * 分子と分母から Ratio を作成します。<br>
         * すべての場合に使えるように汎用的にしています。
         */
        fun <T : Number> from(
            numerator: T,
            denominator: T,
        ): Ratio {
            // Both arguments are widened to Double before dividing, so integer inputs do not
            // truncate: from(1, 4) gives 0.25, while from(5, 4) gives 1.25 and throws in init.
            return Ratio(numerator.toDouble() / denominator.toDouble())
        }

        /**
         * パーセントの値から Ratio を作成します。<br>
         * すべての場合に使えるように汎用的にしています。
         */
        fun <T : Number> from(
            percentage: T,
        ): Ratio {
            // from(25) gives 0.25; from(150) gives 1.5 and throws.
            return Ratio(percentage.toDouble() / 100.0)
        }

        /**
         * 分子と分母から Ratio を作成します。
         */
        fun from(
            numerator: UByte,
            denominator: UByte,
        ): Ratio {
            // Unsigned types are not Number subclasses, so they need their own overloads; the
            // arithmetic matches the generic version.
            return Ratio(numerator.toDouble() / denominator.toDouble())
        }

        /**
         * 分子と分母から Ratio を作成します。
         */
        fun from(
            numerator: UShort,
            denominator: UShort,
        ): Ratio {
            return Ratio(numerator.toDouble() / denominator.toDouble())
        }

        /**
         * 分子と分母から Ratio を作成します。
         */
        fun from(
            numerator: UInt,
            denominator: UInt,
        ): Ratio {
            return Ratio(numerator.toDouble() / denominator.toDouble())
        }

        /**
         * 分子と分母から Ratio を作成します。
         */
        fun from(
            numerator: ULong,
            denominator: ULong,
        ): Ratio {
            return Ratio(numerator.toDouble() / denominator.toDouble())
        }

        /**
         * パーセントの値から Ratio を作成します。
         */
        fun from(
            percentage: UByte,
        ): Ratio {
            return Ratio(percentage.toDouble() / 100.0)
        }

        /**
         * パーセントの値から Ratio を作成します。
         */
        fun from(
            percentage: UShort,
        ): Ratio {
            return Ratio(percentage.toDouble() / 100.0)
        }

        /**
         * パーセントの値から Ratio を作成します。
         */
        fun from(
            percentage: UInt,
        ): Ratio {
            return Ratio(percentage.toDouble() / 100.0)
        }

        /**
         * パーセントの値から Ratio を作成します。
         */
        fun from(
            percentage: ULong,
        ): Ratio {
            return Ratio(percentage.toDouble() / 100.0)
        }
    }
}
