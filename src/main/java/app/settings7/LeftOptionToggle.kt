/*
 * Two-state toggle declared No, then Yes.
 */
package app.settings7

enum class LeftOptionToggle {
    No, Yes
}
