/*
 * Two-state toggle; No compares lower than Yes.
 */
package app.settings7

enum class PreviewToggle {
    No, Yes
}
