/*
 * No, Mellow2ToBright2 and Mellow3ToBright3WithUser, at ordinals zero to two.
 */
package app.settings7

enum class MellowBrightMode {
    No, Mellow2ToBright2, Mellow3ToBright3WithUser
}
