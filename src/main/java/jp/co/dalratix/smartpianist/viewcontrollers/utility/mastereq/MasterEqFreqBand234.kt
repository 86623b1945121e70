/*
 * Defines a fixed set of 41 equalizer band frequencies from 100 Hz to 10 kHz, each carrying its
 * frequency in hertz, an integer index and a display label. The index runs from 14 to 54 in
 * declaration order, so it equals ordinal plus 14, and fromIndex inverts it. fromKJFreq converts
 * from the graph's KJFreq type. Both lookups fall back to f100Hz instead of failing, so callers
 * get a valid band for any input but cannot tell a bad value from a real 100 Hz request.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq

import jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph.KJFreq

/**
 * index is written out by hand rather than derived from ordinal, so adding a band means editing
 * index, fromIndex, fromKJFreq and toString together. The exhaustive when in index and toString
 * will not compile if a constant is missed, but the two lookups end in else and will silently map
 * a missed band to f100Hz.
 */
enum class MasterEqFreqBand234(override val frequency: Double) : EqFreqEnum {
    /**
     * The constructor value is the band's frequency in hertz, for example 100.0 here and 10000.0
     * for f10kHz.
     */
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
    f10kHz(10000.0);

    /**
     * Gives consecutive values 14 to 54 in declaration order; for example, f1Point0kHz is the 21st
     * constant (ordinal 20) and gives 34. Numbering starts at 14, not 0, so this value cannot be
     * used in place of ordinal.
     */
    val index: Int
        get() = when (this) {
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
            f10kHz -> 54
        }

    companion object {
        /**
         * Maps each listed KJFreq to the band of the same frequency, for example KJFreq.f2500 to
         * f2Point5kHz. Any other KJFreq value falls through to else and yields f100Hz, so f100Hz
         * is reached only through that branch.
         */
        fun fromKJFreq(freq: KJFreq): MasterEqFreqBand234 = when (freq) {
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
            KJFreq.f1000 -> f1Point0kHz
            KJFreq.f1100 -> f1Point1kHz
            KJFreq.f1200 -> f1Point2kHz
            KJFreq.f1400 -> f1Point4kHz
            KJFreq.f1600 -> f1Point6kHz
            KJFreq.f1800 -> f1Point8kHz
            KJFreq.f2000 -> f2Point0kHz
            KJFreq.f2200 -> f2Point2kHz
            KJFreq.f2500 -> f2Point5kHz
            KJFreq.f2800 -> f2Point8kHz
            KJFreq.f3200 -> f3Point2kHz
            KJFreq.f3600 -> f3Point6kHz
            KJFreq.f4000 -> f4Point0kHz
            KJFreq.f4500 -> f4Point5kHz
            KJFreq.f5000 -> f5Point0kHz
            KJFreq.f5600 -> f5Point6kHz
            KJFreq.f6300 -> f6Point3kHz
            KJFreq.f7000 -> f7Point0kHz
            KJFreq.f8000 -> f8Point0kHz
            KJFreq.f9000 -> f9Point0kHz
            KJFreq.f10000 -> f10kHz
            else -> f100Hz
        }

        /**
         * Reverses index, so fromIndex(b.index) returns b for every band. 14 has no case of its
         * own and reaches f100Hz through else. Any out-of-range value such as 0, -1 or 55 does the
         * same, so a bad index silently becomes the lowest band.
         */
        fun fromIndex(i: Int): MasterEqFreqBand234 = when (i) {
            15 -> f110Hz
            16 -> f125Hz
            17 -> f140Hz
            18 -> f160Hz
            19 -> f180Hz
            20 -> f200Hz
            21 -> f225Hz
            22 -> f250Hz
            23 -> f280Hz
            24 -> f315Hz
            25 -> f355Hz
            26 -> f400Hz
            27 -> f450Hz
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
            else -> f100Hz
        }
    }

    /**
     * Returns the display label, not the constant name. Bands below 1 kHz show whole hertz, bands
     * from 1.0 to 9.0 kHz show one decimal, and 10 kHz shows none. Because of this override,
     * valueOf(toString()) throws; use name to get the constant's identifier.
     */
    override fun toString(): String = when (this) {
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
        f10kHz -> "10kHz"
    }
}
