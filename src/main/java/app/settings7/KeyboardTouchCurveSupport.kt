/*
 * Two-state support enum; reordering would swap the ordinals.
 */
package app.settings7

enum class KeyboardTouchCurveSupport {
    No, Yes
}
