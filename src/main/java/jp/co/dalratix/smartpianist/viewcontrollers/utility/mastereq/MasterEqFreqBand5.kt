/*
 * Defines the 31 selectable frequencies, from 500 Hz to 16 kHz, for band 5 of the master
 * equalizer, and converts them to and from three other forms. fromCode turns an integer code into
 * an entry and getCode gives the code back. fromKJFreq turns a KJFreq graph value into an entry,
 * and toString gives the text shown for it. Both converters into the enum fall back to f500Hz for
 * input they do not match, so these lookups never fail or return null.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJFreq

/**
 * マスターイコライザバンド5周波数定義
 */
enum class MasterEqFreqBand5(override val frequency: Double) : EqFreqEnum {
    /**
     * Entries are declared in ascending frequency order, and that order matches the ascending
     * codes in getCode; frequency holds the value in hertz, as EqFreqEnum requires.
     */
    f500Hz     (500.0),
    f560Hz     (560.0),
    f630Hz     (630.0),
    f700Hz     (700.0),
    f800Hz     (800.0),
    f900Hz     (900.0),
    f1Point0kHz(1000.0),
    f1Point1kHz(1100.0),
    f1Point2kHz(1200.0),
    f1Point4kHz(1400.0),
    f1Point6kHz(1600.0),
    f1Point8kHz(1800.0),
    f2Point0kHz(2000.0),
    f2Point2kHz(2200.0),
    f2Point5kHz(2500.0),
    f2Point8kHz(2800.0),
    f3Point2kHz(3200.0),
    f3Point6kHz(3600.0),
    f4Point0kHz(4000.0),
    f4Point5kHz(4500.0),
    f5Point0kHz(5000.0),
    f5Point6kHz(5600.0),
    f6Point3kHz(6300.0),
    f7Point0kHz(7000.0),
    f8Point0kHz(8000.0),
    f9Point0kHz(9000.0),
    f10kHz     (10000.0),
    f11kHz     (11000.0),
    f12kHz     (12000.0),
    f14kHz     (14000.0),
    f16kHz     (16000.0),
    ;
    companion object {
        /**
         * Reverses getCode. Codes run from 28 to 58 in declaration order, so a code is the entry's
         * position plus 28; for example, 34 gives the seventh entry, f1Point0kHz. A code outside
         * that range, such as 27 or 59, returns f500Hz, the same result as a real 28, so the
         * return value cannot tell a bad code from the lowest band.
         */
        fun fromCode(code: Int): MasterEqFreqBand5 {
            return when (code) {
                28 -> f500Hz
                29 -> f560Hz
                30 -> f630Hz
                31 -> f700Hz
                32 -> f800Hz
                33 -> f900Hz
                34 -> f1Point0kHz
                35 -> f1Point1kHz
                36 -> f1Point2kHz
                37 -> f1Point4kHz
                38 -> f1Point6kHz
                39 -> f1Point8kHz
                40 -> f2Point0kHz
                41 -> f2Point2kHz
                42 -> f2Point5kHz
                43 -> f2Point8kHz
                44 -> f3Point2kHz
                45 -> f3Point6kHz
                46 -> f4Point0kHz
                47 -> f4Point5kHz
                48 -> f5Point0kHz
                49 -> f5Point6kHz
                50 -> f6Point3kHz
                51 -> f7Point0kHz
                52 -> f8Point0kHz
                53 -> f9Point0kHz
                54 -> f10kHz
                55 -> f11kHz
                56 -> f12kHz
                57 -> f14kHz
                58 -> f16kHz
                else -> f500Hz
            }
        }
        /**
         * Matches each listed KJFreq value to the entry with the same hertz number; for example,
         * KJFreq.f2500 gives f2Point5kHz. Any other KJFreq value falls to the else branch and
         * gives f500Hz rather than an error.
         */
        fun fromKJFreq(value: KJFreq): MasterEqFreqBand5 {
            return when (value) {
                KJFreq.f500   -> f500Hz
                KJFreq.f560   -> f560Hz
                KJFreq.f630   -> f630Hz
                KJFreq.f700   -> f700Hz
                KJFreq.f800   -> f800Hz
                KJFreq.f900   -> f900Hz
                KJFreq.f1000  -> f1Point0kHz
                KJFreq.f1100  -> f1Point1kHz
                KJFreq.f1200  -> f1Point2kHz
                KJFreq.f1400  -> f1Point4kHz
                KJFreq.f1600  -> f1Point6kHz
                KJFreq.f1800  -> f1Point8kHz
                KJFreq.f2000  -> f2Point0kHz
                KJFreq.f2200  -> f2Point2kHz
                KJFreq.f2500  -> f2Point5kHz
                KJFreq.f2800  -> f2Point8kHz
                KJFreq.f3200  -> f3Point2kHz
                KJFreq.f3600  -> f3Point6kHz
                KJFreq.f4000  -> f4Point0kHz
                KJFreq.f4500  -> f4Point5kHz
                KJFreq.f5000  -> f5Point0kHz
                KJFreq.f5600  -> f5Point6kHz
                KJFreq.f6300  -> f6Point3kHz
                KJFreq.f7000  -> f7Point0kHz
                KJFreq.f8000  -> f8Point0kHz
                KJFreq.f9000  -> f9Point0kHz
                KJFreq.f10000 -> f10kHz
                KJFreq.f11000 -> f11kHz
                KJFreq.f12000 -> f12kHz
                KJFreq.f14000 -> f14kHz
                KJFreq.f16000 -> f16kHz
                else -> f500Hz
            }
        }
    }
    /**
     * Gives the integer code that fromCode reads back, so fromCode(x.getCode()) returns x for
     * every entry. This when has no else branch, so a new entry will not compile until it has a
     * code here and a label in toString.
     */
    fun getCode(): Int {
        return when (this) {
            f500Hz     -> 28
            f560Hz     -> 29
            f630Hz     -> 30
            f700Hz     -> 31
            f800Hz     -> 32
            f900Hz     -> 33
            f1Point0kHz -> 34
            f1Point1kHz -> 35
            f1Point2kHz -> 36
            f1Point4kHz -> 37
            f1Point6kHz -> 38
            f1Point8kHz -> 39
            f2Point0kHz -> 40
            f2Point2kHz -> 41
            f2Point5kHz -> 42
            f2Point8kHz -> 43
            f3Point2kHz -> 44
            f3Point6kHz -> 45
            f4Point0kHz -> 46
            f4Point5kHz -> 47
            f5Point0kHz -> 48
            f5Point6kHz -> 49
            f6Point3kHz -> 50
            f7Point0kHz -> 51
            f8Point0kHz -> 52
            f9Point0kHz -> 53
            f10kHz     -> 54
            f11kHz     -> 55
            f12kHz     -> 56
            f14kHz     -> 57
            f16kHz     -> 58
        }
    }
    /**
     * Gives the display label instead of the entry name. Values under 10 kHz show kilohertz with
     * one decimal, so 1000.0 becomes "1.0kHz", while 10 kHz and above show whole numbers. The
     * enum's name() and valueOf still use names such as f1Point0kHz, not these labels.
     */
    override fun toString(): String
    {
        return when(this) {
            f500Hz     -> "500Hz"
            f560Hz     -> "560Hz"
            f630Hz     -> "630Hz"
            f700Hz     -> "700Hz"
            f800Hz     -> "800Hz"
            f900Hz     -> "900Hz"
            f1Point0kHz -> "1.0kHz"
            f1Point1kHz -> "1.1kHz"
            f1Point2kHz -> "1.2kHz"
            f1Point4kHz -> "1.4kHz"
            f1Point6kHz -> "1.6kHz"
            f1Point8kHz -> "1.8kHz"
            f2Point0kHz -> "2.0kHz"
            f2Point2kHz -> "2.2kHz"
            f2Point5kHz -> "2.5kHz"
            f2Point8kHz -> "2.8kHz"
            f3Point2kHz -> "3.2kHz"
            f3Point6kHz -> "3.6kHz"
            f4Point0kHz -> "4.0kHz"
            f4Point5kHz -> "4.5kHz"
            f5Point0kHz -> "5.0kHz"
            f5Point6kHz -> "5.6kHz"
            f6Point3kHz -> "6.3kHz"
            f7Point0kHz -> "7.0kHz"
            f8Point0kHz -> "8.0kHz"
            f9Point0kHz -> "9.0kHz"
            f10kHz     -> "10kHz"
            f11kHz     -> "11kHz"
            f12kHz     -> "12kHz"
            f14kHz     -> "14kHz"
            f16kHz     -> "16kHz"
        }
    }
}
