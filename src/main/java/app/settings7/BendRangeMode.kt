/*
 * No, MinMax6 and MinMax12, in that ordinal order from zero.
 */
package app.settings7

enum class BendRangeMode {
    No, MinMax6, MinMax12
}
