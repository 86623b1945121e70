/*
 * Binary toggle; No compares lower than Yes.
 */
package app.settings7

enum class HumanizeToggle {
    No, Yes
}
