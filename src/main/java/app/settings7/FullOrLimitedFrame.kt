/*
 * Three entries, No, Full and Limited, at ordinals zero to two.
 */
package app.settings7

enum class FullOrLimitedFrame {
    No, Full, Limited
}
