/*
 * Two-state toggle mirroring SnapFlag's order: No, then Yes.
 */
package app.settings7

enum class SnapToggle {
    No, Yes
}
