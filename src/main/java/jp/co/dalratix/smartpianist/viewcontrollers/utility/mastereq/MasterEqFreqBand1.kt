/*
 * Enumerates the frequencies band 1 of the master EQ can select, 32 Hz to 2.0 kHz in ascending
 * order, each carrying its value in hertz, an integer code and a display label. The companion
 * converts back to an entry from a KJFreq or from a code, both falling back to the lowest entry.
 * Codes rise by one per entry starting at 4, and fromCode depends on this by treating code minus 4
 * as the position in values().
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJFreq

/**
 * `MasterEqFreqBand1` は `EqFreqEnum` を継承した
 * 選択可能な周波数の Enum です。
 * 各周波数に応じた `code` を保持しています。
 * @category 型定義
 */
enum class MasterEqFreqBand1(override val frequency: Double) : EqFreqEnum {
    /**
     * Declaration order matters: an entry's ordinal plus 4 must equal its code, so inserting or
     * reordering entries means updating code and fromCode together.
     */
    f32Hz(32.0),
    f36Hz(36.0),
    f40Hz(40.0),
    f45Hz(45.0),
    f50Hz(50.0),
    f56Hz(56.0),
    f63Hz(63.0),
    f70Hz(70.0),
    f80Hz(80.0),
    f90Hz(90.0),
    f100Hz(100.0),
    f110Hz(110.0),
    f125Hz(125.0),
    f140Hz(140.0),
    f160Hz(160.0),
    f180Hz(180.0),
    f200Hz(200.0),
    f225Hz(225.0),
    f250Hz(250.0),
    f280Hz(280.0),
    f315Hz(315.0),
    f355Hz(355.0),
    f400Hz(400.0),
    f450Hz(450.0),
    f500Hz(500.0),
    f560Hz(560.0),
    f630Hz(630.0),
    f700Hz(700.0),
    f800Hz(800.0),
    f900Hz(900.0),
    f1Point0kHz(1000.0),
    f1Point1kHz(1100.0),
    f1Point2kHz(1200.0),
    f1Point4kHz(1400.0),
    f1Point6kHz(1600.0),
    f1Point8kHz(1800.0),
    f2Point0kHz(2000.0);

    /**
     * Example: f100Hz is the eleventh entry, ordinal 10, so its code is 14; the last entry
     * f2Point0kHz, ordinal 36, gets 40.
     */
    val code: Int
        get() = when(this) {
            f32Hz -> 4
            f36Hz -> 5
            f40Hz -> 6
            f45Hz -> 7
            f50Hz -> 8
            f56Hz -> 9
            f63Hz -> 10
            f70Hz -> 11
            f80Hz -> 12
            f90Hz -> 13
            f100Hz -> 14
            f110Hz -> 15
            f125Hz -> 16
            f140Hz -> 17
            f160Hz -> 18
            f180Hz -> 19
            f200Hz -> 20
            f225Hz -> 21
            f250Hz -> 22
            f280Hz -> 23
            f315Hz -> 24
            f355Hz -> 25
            f400Hz -> 26
            f450Hz -> 27
            f500Hz -> 28
            f560Hz -> 29
            f630Hz -> 30
            f700Hz -> 31
            f800Hz -> 32
            f900Hz -> 33
            f1Point0kHz -> 34
            f1Point1kHz -> 35
            f1Point2kHz -> 36
            f1Point4kHz -> 37
            f1Point6kHz -> 38
            f1Point8kHz -> 39
            f2Point0kHz -> 40
        }

    /**
     * fromCode(14) reads index 10 and returns f100Hz; code 3 gives index -1 and code 41 gives
     * index 37, both outside 0..36, so they yield f32Hz, meaning fromCode(c).code equals c only
     * for c from 4 to 40.
     */
    companion object {
        // Frequencies outside this band fall back to f32Hz
        fun fromKJFreq(value: KJFreq): MasterEqFreqBand1 = when(value) {
            KJFreq.f32 -> f32Hz
            KJFreq.f36 -> f36Hz
            KJFreq.f40 -> f40Hz
            KJFreq.f45 -> f45Hz
            KJFreq.f50 -> f50Hz
            KJFreq.f56 -> f56Hz
            KJFreq.f63 -> f63Hz
            KJFreq.f70 -> f70Hz
            KJFreq.f80 -> f80Hz
            KJFreq.f90 -> f90Hz
            KJFreq.f100 -> f100Hz
            KJFreq.f110 -> f110Hz
            KJFreq.f125 -> f125Hz
            KJFreq.f140 -> f140Hz
            KJFreq.f160 -> f160Hz
            KJFreq.f180 -> f180Hz
            KJFreq.f200 -> f200Hz
            KJFreq.f225 -> f225Hz
            KJFreq.f250 -> f250Hz
            KJFreq.f280 -> f280Hz
            KJFreq.f315 -> f315Hz
            KJFreq.f355 -> f355Hz
            KJFreq.f400 -> f400Hz
            KJFreq.f450 -> f450Hz
            KJFreq.f500 -> f500Hz
            KJFreq.f560 -> f560Hz
            KJFreq.f630 -> f630Hz
            KJFreq.f700 -> f700Hz
            KJFreq.f800 -> f800Hz
            KJFreq.f900 -> f900Hz
            // From here KJFreq names in hertz map onto the decimal kilohertz entries, for example
            // f1000 to f1Point0kHz.
            KJFreq.f1000 -> f1Point0kHz
            KJFreq.f1100 -> f1Point1kHz
            KJFreq.f1200 -> f1Point2kHz
            KJFreq.f1400 -> f1Point4kHz
            KJFreq.f1600 -> f1Point6kHz
            KJFreq.f1800 -> f1Point8kHz
            KJFreq.f2000 -> f2Point0kHz
            else -> f32Hz
        }
        // Unknown codes fall back to f32Hz
        fun fromCode(code: Int): MasterEqFreqBand1
                = MasterEqFreqBand1.values().getOrElse(code - 4) { f32Hz }
    }

    /**
     * Replaces the enum's default name with a label: values below 1000 Hz print as whole hertz,
     * higher ones as kilohertz with one decimal, so 1100.0 shows as 1.1kHz.
     */
    override fun toString(): String = when(this) {
        f32Hz -> "32Hz"
        f36Hz -> "36Hz"
        f40Hz -> "40Hz"
        f45Hz -> "45Hz"
        f50Hz -> "50Hz"
        f56Hz -> "56Hz"
        f63Hz -> "63Hz"
        f70Hz -> "70Hz"
        f80Hz -> "80Hz"
        f90Hz -> "90Hz"
        f100Hz -> "100Hz"
        f110Hz -> "110Hz"
        f125Hz -> "125Hz"
        f140Hz -> "140Hz"
        f160Hz -> "160Hz"
        f180Hz -> "180Hz"
        f200Hz -> "200Hz"
        f225Hz -> "225Hz"
        f250Hz -> "250Hz"
        f280Hz -> "280Hz"
        f315Hz -> "315Hz"
        f355Hz -> "355Hz"
        f400Hz -> "400Hz"
        f450Hz -> "450Hz"
        f500Hz -> "500Hz"
        f560Hz -> "560Hz"
        f630Hz -> "630Hz"
        f700Hz -> "700Hz"
        f800Hz -> "800Hz"
        f900Hz -> "900Hz"
        f1Point0kHz -> "1.0kHz"
        f1Point1kHz -> "1.1kHz"
        f1Point2kHz -> "1.2kHz"
        f1Point4kHz -> "1.4kHz"
        f1Point6kHz -> "1.6kHz"
        f1Point8kHz -> "1.8kHz"
        f2Point0kHz -> "2.0kHz"
    }
}
