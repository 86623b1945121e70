/*
 * Binary toggle declared No, then Yes.
 */
package app.settings7

enum class LeftTimbreToggle {
    No, Yes
}
