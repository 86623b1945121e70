/*
 * Yes/no flag with No at ordinal 0.
 */
package app.settings7

enum class KeyboardTouchCurveFlag {
    No, Yes
}
