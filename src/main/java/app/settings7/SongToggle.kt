/*
 * Two-state toggle declared No, then Yes.
 */
package app.settings7

enum class SongToggle {
    No, Yes
}
