/*
 * Yes/no toggle declared No, then Yes.
 */
package app.settings7

enum class MetroToggle {
    No, Yes
}
