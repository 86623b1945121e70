/*
 * Two-state toggle whose values() lists No, then Yes.
 */
package app.settings7

enum class KeyTouchToggle {
    No, Yes
}
