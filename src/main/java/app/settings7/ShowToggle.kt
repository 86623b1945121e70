/*
 * Two-state toggle at ordinals zero and one.
 */
package app.settings7

enum class ShowToggle {
    No, Yes
}
