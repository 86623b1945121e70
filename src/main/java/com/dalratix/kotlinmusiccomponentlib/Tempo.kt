/*
 * Holds a positive tempo in quarter notes per minute and converts it to and from the length of one
 * quarter note in seconds or microseconds.
 */
package com.dalratix.kotlinmusiccomponentlib

import com.dalratix.kotlinutilitylib.deepcopyable.DeepCopyable
import kotlin.math.roundToLong

/**
 * テンポ(1分間の四分音符数)を表します。
 */
data class Tempo internal constructor(
    val bpm: Double // 1分間の四分音符(1拍)数(bpm)です。
) :
    Comparable<Tempo>, DeepCopyable {

    init {
        // Zero is rejected here because both duration getters divide by bpm.
        if (bpm <= 0.0) throw AssertionError("テンポは 0 以下の値を取ることはできません")
    }

    override fun compareTo(other: Tempo): Int {
        return when {
            bpm < other.bpm -> -1
            bpm > other.bpm -> 1
            else -> 0
        }
    }

    override fun deepCopy(): Tempo {
        return copy()
    }

    /**
     * 四分音符の時間の長さを取得します。
     * @return [Double] 四分音符の時間の長さです。単位は秒です。
     */
    val quarterNoteDuration: Double
        get() = 60 / bpm

    /**
     * 四分音符の時間の長さ(マイクロ秒単位)を取得します。
     * @return 四分音符の時間の長さです。単位はマイクロ秒です。
     */
    val quarterNoteDurationMicroSec: Long
        get() = (60 * 1000 * 1000 / bpm).roundToLong()

    companion object {
        fun bpm(bpm: Double): Tempo {
            return Tempo(bpm)
        }
        fun fromQuarterNoteDuration(quarterNoteDuration: Double): Tempo {
            // A zero duration must be caught here, since 60 / 0.0 gives Infinity, which would pass
            // the positive-bpm check in init.
            if (quarterNoteDuration <= 0.0) throw AssertionError("テンポは 0 以下の値を取ることはできません")
            return Tempo(60 / quarterNoteDuration)
        }

        fun fromQuarterNoteDurationMicroSec(quarterNoteDurationMicroSec: Long): Tempo {
            if (quarterNoteDurationMicroSec <= 0L) throw AssertionError("テンポは 0 以下の値を取ることはできません")
            // For 500000 µs this gives 60000000 / 500000 = 120.0 bpm, the inverse of
            // quarterNoteDurationMicroSec.
            return Tempo(60.0 * 1000 * 1000 / quarterNoteDurationMicroSec)
        }
    }
}
