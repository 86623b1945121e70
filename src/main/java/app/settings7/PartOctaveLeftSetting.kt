/*
 * Two-state setting declared No, then Yes.
 */
package app.settings7

enum class PartOctaveLeftSetting {
    No, Yes
}
