/*
 * Defines the gain steps from -12 dB to +12 dB in 1 dB increments, each carrying its value in
 * decibels. It also provides exact lookup from an Int or Double value back to an entry.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.utility.mastereq.kjeqgraph

enum class KJGain(val decibels: Double) {
    minus12dB(-12.0),
    minus11dB(-11.0),
    minus10dB(-10.0),
    minus9dB(-9.0),
    minus8dB(-8.0),
    minus7dB(-7.0),
    minus6dB(-6.0),
    minus5dB(-5.0),
    minus4dB(-4.0),
    minus3dB(-3.0),
    minus2dB(-2.0),
    minus1dB(-1.0),
    g0dB(0.0),
    plus1dB(1.0),
    plus2dB(2.0),
    plus3dB(3.0),
    plus4dB(4.0),
    plus5dB(5.0),
    plus6dB(6.0),
    plus7dB(7.0),
    plus8dB(8.0),
    plus9dB(9.0),
    plus10dB(10.0),
    plus11dB(11.0),
    plus12dB(12.0);

    companion object {
        /**
         * Widens the Int and reuses the Double lookup, so 5 gives plus5dB and 13 gives null.
         */
        fun fromDecibels(value: Int): KJGain? = fromDecibels(value.toDouble())

        /**
         * Uses exact Double equality, so 2.5 or any value outside -12 to 12 returns null.
         */
        fun fromDecibels(value: Double): KJGain? {
            for (gain in values()) {
                if (gain.decibels == value) {
                    return gain
                }
            }
            return null
        }
    }
}
