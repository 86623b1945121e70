/*
 * Yes/no toggle whose No compares lower than Yes.
 */
package app.settings7

enum class LeftToggle {
    No, Yes
}
