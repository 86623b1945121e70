/*
 * Two-state ability value; No compares lower than Yes.
 */
package app.settings7

enum class MainSecondaryAbility {
    No, Yes
}
