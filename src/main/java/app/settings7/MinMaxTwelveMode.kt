/*
 * Three entries at ordinals 0 to 2: No, then MinMax6, then MinMax12.
 */
package app.settings7

enum class MinMaxTwelveMode {
    No, MinMax6, MinMax12
}
