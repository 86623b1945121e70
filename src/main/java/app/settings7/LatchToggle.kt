/*
 * Yes/no toggle, ordinals zero and one.
 */
package app.settings7

enum class LatchToggle {
    No, Yes
}
