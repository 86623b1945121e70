/*
 * No, MinMax1 and MinMax3, at ordinals zero to two.
 */
package app.settings7

enum class MinMaxThreeMode {
    No, MinMax1, MinMax3
}
