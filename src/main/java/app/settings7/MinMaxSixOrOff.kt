/*
 * Two entries only: No at ordinal 0 and MinMax6 at 1.
 */
package app.settings7

enum class MinMaxSixOrOff {
    No, MinMax6
}
