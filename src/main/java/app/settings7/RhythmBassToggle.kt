/*
 * Yes/no toggle; No compares lower than Yes.
 */
package app.settings7

enum class RhythmBassToggle {
    No, Yes
}
