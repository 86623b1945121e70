/*
 * Two-state toggle; reordering would change its ordinals.
 */
package app.settings7

enum class LeftSupportToggle {
    No, Yes
}
