/*
 * Two constants mirroring ClipFlag's order: No, then Yes.
 */
package app.settings7

enum class ClipToggle {
    No, Yes
}
