/*
 * Converts between codes and levels by searching AbRepeatMode.ranges(); the first match wins, and
 * a missing entry throws a NullPointerException from !!.
 */
package app.codec

internal abstract class LevelLookup {
    companion object {
        fun levelForCode(code: Long): Double = AbRepeatMode.ranges().find { it.code == code }!!.level

        fun codeForLevel(level: Double): Long = AbRepeatMode.ranges().find { it.level == level }!!.code
    }
}
