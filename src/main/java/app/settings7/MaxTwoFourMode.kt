/*
 * Three entries at ordinals 0 to 2: No, then Max2, then Max4.
 */
package app.settings7

enum class MaxTwoFourMode {
    No, Max2, Max4
}
