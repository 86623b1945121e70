/*
 * Binary toggle without fields; No precedes Yes.
 */
package app.settings7

enum class KeyboardToggle {
    No, Yes
}
