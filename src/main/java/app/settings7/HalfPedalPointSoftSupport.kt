/*
 * Two-state support enum; values() starts with No.
 */
package app.settings7

enum class HalfPedalPointSoftSupport {
    No, Yes
}
