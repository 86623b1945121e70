/*
 * Wraps a Double that counts as equal to another when the two differ by less than 1e-9, with
 * arithmetic operators for NanoDouble and Double operands on either side, each returning a new
 * instance. compareTo returns 0 for such near values and otherwise orders by the raw Double.
 * deepCopy works through copy because the only field is a Double. The class is serializable, and
 * its value can be changed in place.
 */
package com.dalratix.kotlinutilitylib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlinx.serialization.Serializable
import kotlin.math.abs

@Serializable
data class NanoDouble (var value: Double): Comparable<NanoDouble>, DeepCopyable {
    companion object {
        /**
         * Tolerance used by equals: 1.0 and 1.0000000005 are equal, while 1.0 and 1.000000002 are
         * not.
         */
        private const val oneNano = 0.000_000_001
    }

    override fun deepCopy(): NanoDouble {
        return this.copy()
    }

    operator fun div(other: Double): NanoDouble {
        return NanoDouble(this.value / other)
    }
    operator fun minus(other: Double): NanoDouble {
        return NanoDouble(this.value - other)
    }
    operator fun plus(other: Double): NanoDouble {
        return NanoDouble(this.value + other)
    }
    operator fun times(other: Double): NanoDouble {
        return NanoDouble(this.value * other)
    }

    operator fun div(other: NanoDouble): NanoDouble {
        return NanoDouble(this.value / other.value)
    }

    operator fun minus(other: NanoDouble): NanoDouble {
        return NanoDouble(this.value - other.value)
    }

    operator fun plus(other: NanoDouble): NanoDouble {
        return NanoDouble(this.value + other.value)
    }

    operator fun times(other: NanoDouble): NanoDouble {
        return NanoDouble(this.value * other.value)
    }

    override fun compareTo(other: NanoDouble): Int {
        // Checked first so that values within the tolerance also compare as 0 when sorting, which
        // keeps compareTo consistent with equals.
        if (this == other) {
            return 0
        }
        return this.value.compareTo(other.value)
    }

    override fun equals(other: Any?): Boolean {
        if (other is NanoDouble) {
            // 1 nanoとして考えて良い。
            return abs(this.value - other.value) < oneNano
        }
        return false
    }

    /**
     * Because equals chains across any distance, every value must share one hash code.
     */
    override fun hashCode(): Int {
        return 0
    }
}

// 前置だとこんな感じ 手書きする。。。
operator fun Double.div(other: NanoDouble): NanoDouble {
    return NanoDouble(this / other.value)
}
operator fun Double.minus(other: NanoDouble): NanoDouble {
    return NanoDouble(this - other.value)
}
operator fun Double.plus(other: NanoDouble): NanoDouble {
    return NanoDouble(this + other.value)
}
operator fun Double.times(other: NanoDouble): NanoDouble {
    return NanoDouble(this * other.value)
}
