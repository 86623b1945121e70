/*
 * Three entries at ordinals 0 to 2: No, then MinMax1, then MinMax2.
 */
package app.settings7

enum class MinMaxMode {
    No, MinMax1, MinMax2
}
