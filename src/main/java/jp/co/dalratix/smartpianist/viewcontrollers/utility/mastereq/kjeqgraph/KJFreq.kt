/*
 * Defines the fixed set of frequency steps, from 32 Hz to 16000 Hz, that the equalizer graph works
 * with. Each entry carries its value in hertz, and the entries are declared in ascending order, so
 * ordinal order matches frequency order. A value from elsewhere can be turned back into an entry
 * by exact lookup.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

enum class KJFreq(val frequency: Double) {
    f32(32.0),
    f36(36.0),
    f40(40.0),
    f45(45.0),
    f50(50.0),
    f56(56.0),
    f63(63.0),
    f70(70.0),
    f80(80.0),
    f90(90.0),
    f100(100.0),
    f110(110.0),
    f125(125.0),
    f140(140.0),
    f160(160.0),
    f180(180.0),
    f200(200.0),
    f225(225.0),
    f250(250.0),
    f280(280.0),
    f315(315.0),
    f355(355.0),
    f400(400.0),
    f450(450.0),
    f500(500.0),
    f560(560.0),
    f630(630.0),
    f700(700.0),
    f800(800.0),
    f900(900.0),
    f1000(1000.0),
    f1100(1100.0),
    f1200(1200.0),
    f1400(1400.0),
    f1600(1600.0),
    f1800(1800.0),
    f2000(2000.0),
    f2200(2200.0),
    f2500(2500.0),
    f2800(2800.0),
    f3200(3200.0),
    f3600(3600.0),
    f4000(4000.0),
    f4500(4500.0),
    f5000(5000.0),
    f5600(5600.0),
    f6300(6300.0),
    f7000(7000.0),
    f8000(8000.0),
    f9000(9000.0),
    f10000(10000.0),
    f11000(11000.0),
    f12000(12000.0),
    f14000(14000.0),
    f16000(16000.0);

    companion object {
        /**
         * Scans every entry and returns the first whose frequency equals the argument exactly,
         * with no rounding or nearest match: 63.0 gives f63, but 64.0 or 62.9999 gives null.
         */
        fun fromFrequency(value: Double): KJFreq? {
            for (freq in values()) {
                if (freq.frequency == value) {
                    return freq
                }
            }
            return null
        }
    }
}
