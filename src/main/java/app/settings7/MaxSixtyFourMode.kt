/*
 * No, Max64 and Max127, at ordinals zero, one and two.
 */
package app.settings7

enum class MaxSixtyFourMode {
    No, Max64, Max127
}
