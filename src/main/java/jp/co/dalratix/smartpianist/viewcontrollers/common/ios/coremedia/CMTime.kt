/*
 * Represents a time as a tick count over a timescale. Seconds are the value divided by the
 * timescale, and milliseconds are seconds times 1000, truncated.
 */
package jp.co.dalratix.smartpianist.viewcontrollers.common.ios.coremedia

class CMTime(var value: Long, var timescale: Int) {
    companion object {
        val ZERO = CMTime(0, 1)
        fun toSeconds(time: CMTime): Double {
            return time.value.toDouble() / time.timescale.toDouble()
        }
        fun fromSeconds(seconds: Double, timescale: Int): CMTime {
            return CMTime((seconds * timescale).toLong(), timescale)
        }
    }
    fun toMillis() : Long {
        return (toSeconds(this) * 1000).toLong()
    }
}
